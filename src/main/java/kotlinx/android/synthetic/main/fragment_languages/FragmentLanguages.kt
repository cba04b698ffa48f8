// View accessors of layout fragment_languages, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_languages

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.miralio.integration.zendesk.R

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.rvDepartments: RecyclerView get() = requireView().findViewById(R.id.rvDepartments)
val Fragment.btnApply: MaterialButton get() = requireView().findViewById(R.id.btnApply)
