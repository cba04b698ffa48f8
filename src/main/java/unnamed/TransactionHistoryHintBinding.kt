/*
 * Binds the transaction-history hint layout and holds its root and the got-it MaterialButton.
 * inflate inflates the layout and passes the result to bind, which looks up the button by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.miralio.investments.R

/**
 * View binding of layout view_hint_transaction_history.
 */
class TransactionHistoryHintBinding private constructor(
    private val rootView: View,
    val btnGotIt: MaterialButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): TransactionHistoryHintBinding =
            TransactionHistoryHintBinding(view, view.findViewById(R.id.btnGotIt))

        /**
         * When attachToParent is true, the inflater returns parent, and parent then becomes
         * rootView.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TransactionHistoryHintBinding =
            bind(inflater.inflate(R.layout.view_hint_transaction_history, parent, attachToParent))
    }
}
