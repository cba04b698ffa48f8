// View accessors of layout fragment_languages, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_languages

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.miralio.integration.zendesk.R

val Fragment.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
val Fragment.rvDepartments get() = SyntheticViews.find<RecyclerView>(this, R.id.rvDepartments)
val Fragment.btnApply get() = SyntheticViews.find<MaterialButton>(this, R.id.btnApply)
