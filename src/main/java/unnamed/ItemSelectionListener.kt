/*
 * Adapts Android's item-selected callback to a typed single-item callback, with an empty default
 * for nothing selected.
 */
package unnamed

import android.view.View
import android.widget.AdapterView

interface ItemSelectionListener<T> : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * A null adapter yields a null item.
     */
    override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        onItemSelected(adapter?.getItemAtPosition(position) as T)
    }

    fun onItemSelected(item: T)
}
