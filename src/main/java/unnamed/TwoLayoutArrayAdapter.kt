/*
 * Array adapter that renders the closed spinner item with one layout and the open drop-down rows
 * with another. Each layout may name a TextView id, or its root is the TextView itself.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/** An implementation of [ArrayAdapter] which can apply two different layouts **/
open class TwoLayoutArrayAdapter<T>(
        context: Context,
        val dropDownResId: Int,
        val selectedResId: Int,
        val dropDownTextId: Int? = null,
        val selectedTextId: Int? = null) : ArrayAdapter<T>(context, dropDownResId) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A new view is inflated on every call; convertView is ignored. The item's toString() becomes
     * the text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflateItem(selectedResId, parent)
        (selectedTextId?.let { view.findViewById<View>(it) as TextView } ?: view as TextView).text = getItem(position).toString()
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflateItem(dropDownResId, parent)
        (dropDownTextId?.let { view.findViewById<View>(it) as TextView } ?: view as TextView).text = getItem(position).toString()
        return view
    }

    /**
     * attachToRoot is false, so the parent's layout params apply but the view is not added to it.
     */
    fun inflateItem(resId: Int, container: ViewGroup): View = inflater.inflate(resId, container, false)
}
