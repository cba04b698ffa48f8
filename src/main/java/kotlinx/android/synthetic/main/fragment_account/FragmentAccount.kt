// View accessors of layout fragment_account, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_account

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import android.view.View

/**
 * The short type names come from the imports above. If the layout's view class changes, the type
 * here must change with it, or using the value throws ClassCastException.
 */
val Fragment.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
val Fragment.tvUserName get() = SyntheticViews.find<TextView>(this, R.id.tvUserName)
val Fragment.tvUserEmail get() = SyntheticViews.find<TextView>(this, R.id.tvUserEmail)
val Fragment.tvUserId get() = SyntheticViews.find<TextView>(this, R.id.tvUserId)
val Fragment.clickAreaPremier get() = SyntheticViews.find<View>(this, R.id.clickAreaPremier)
val Fragment.ivPremier get() = SyntheticViews.find<ImageView>(this, R.id.ivPremier)
val Fragment.tvPremierTitle get() = SyntheticViews.find<TextView>(this, R.id.tvPremierTitle)
val Fragment.tvPremierSubtitle get() = SyntheticViews.find<TextView>(this, R.id.tvPremierSubtitle)
/**
 * A ConstraintLayout Group: setting its visibility sets that of every view it references.
 */
val Fragment.grPremier get() = SyntheticViews.find<Group>(this, R.id.grPremier)
val Fragment.bringFiend get() = SyntheticViews.find<LinearLayout>(this, R.id.bringFiend)
val Fragment.tvLink get() = SyntheticViews.find<TextView>(this, R.id.tvLink)
val Fragment.btnShareTheLink get() = SyntheticViews.find<MaterialButton>(this, R.id.btnShareTheLink)
/**
 * clickAreaHelpCenter, clickAreaChat and btnClientAgreement are typed TextView, so MaterialButton
 * members are not available on them.
 */
val Fragment.clickAreaHelpCenter get() = SyntheticViews.find<TextView>(this, R.id.clickAreaHelpCenter)
val Fragment.clickAreaChat get() = SyntheticViews.find<TextView>(this, R.id.clickAreaChat)
val Fragment.btnClientAgreement get() = SyntheticViews.find<TextView>(this, R.id.btnClientAgreement)
val Fragment.btnLogout get() = SyntheticViews.find<MaterialButton>(this, R.id.btnLogout)
