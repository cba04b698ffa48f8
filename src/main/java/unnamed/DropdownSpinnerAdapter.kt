/*
 * An array adapter of EnumField options: dropdown rows use the layout passed in, while the closed
 * spinner shows the chosen option's field title and its title.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.miralio.investments.R
import unnamed.PaymentMethodProperty.EnumField

class DropdownSpinnerAdapter(context: Context, val dropdownRes: Int) :
   TwoLayoutArrayAdapter<EnumField>(context, dropdownRes, R.layout.item_spinner_selected) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated on each call, and if getItem returns null the view is returned
        // without its texts set.
        val view = inflateItem(selectedResId, parent)
        getItem(position)?.apply {
           view.findViewById<TextView>(com.miralio.design.R.id.tvTitle).text = this.fieldTitle
           view.findViewById<TextView>(R.id.tvName).text = this.title
        }
        return view
    }
}
