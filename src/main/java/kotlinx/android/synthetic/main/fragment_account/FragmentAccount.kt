// View accessors of layout fragment_account, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_account

import androidx.fragment.app.Fragment
import com.miralio.investments.R
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import android.view.View

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.tvUserName: TextView get() = requireView().findViewById(R.id.tvUserName)
val Fragment.tvUserEmail: TextView get() = requireView().findViewById(R.id.tvUserEmail)
val Fragment.tvUserId: TextView get() = requireView().findViewById(R.id.tvUserId)
val Fragment.clickAreaPremier: View get() = requireView().findViewById(R.id.clickAreaPremier)
val Fragment.ivPremier: ImageView get() = requireView().findViewById(R.id.ivPremier)
val Fragment.tvPremierTitle: TextView get() = requireView().findViewById(R.id.tvPremierTitle)
val Fragment.tvPremierSubtitle: TextView get() = requireView().findViewById(R.id.tvPremierSubtitle)
val Fragment.grPremier: Group get() = requireView().findViewById(R.id.grPremier)
val Fragment.bringFiend: LinearLayout get() = requireView().findViewById(R.id.bringFiend)
val Fragment.tvLink: TextView get() = requireView().findViewById(R.id.tvLink)
val Fragment.btnShareTheLink: MaterialButton get() = requireView().findViewById(R.id.btnShareTheLink)
val Fragment.clickAreaHelpCenter: TextView get() = requireView().findViewById(R.id.clickAreaHelpCenter)
val Fragment.clickAreaChat: TextView get() = requireView().findViewById(R.id.clickAreaChat)
val Fragment.btnClientAgreement: TextView get() = requireView().findViewById(R.id.btnClientAgreement)
val Fragment.btnLogout: MaterialButton get() = requireView().findViewById(R.id.btnLogout)
