/*
 * Turns a list of AccountAvailability items into wallet cards using three layouts. getItemViewType
 * picks a layout from the item's runtime type, and onCreateViewHolder maps that layout id to a
 * holder class. Each holder's onBind first sizes the card through the shared base class, then
 * fills in its buttons and balance. Every holder gets a lambda that reads isOneItemOnly, so the
 * width decision uses the adapter's item count at bind time. Button taps go to the listener
 * together with the holder's adapterPosition.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt

class WalletAdapter(
    context: Context,
    listener: WalletItemCallbacks
) : BaseListAdapter<AccountAvailability, WalletAdapter.BaseWalletViewHolder, WalletItemCallbacks>(context, listener) {

    /**
     * Layout resource ids double as view type ids, which lets onCreateViewHolder pass viewType
     * straight to inflate.
     */
    companion object {
        val VIEW_TYPE_WALLET = R.layout.item_wallet
        val VIEW_TYPE_NO_KYC = R.layout.item_wallet_no_kyc
        val VIEW_TYPE_3_STEPS_KYC_NO_DEPOSIT = R.layout.item_wallet_make_deposit

        /**
         * Share of the screen width each card takes when the list holds more than one item.
         */
        const val MULTIPLE_ITEMS_VIEW_HOLDER_WIDTH_RATIO = 0.7f
    }

    /**
     * Recomputed on every read, so it always reflects the current item count.
     */
    private val isOneItemOnly: Boolean
        get() = itemCount == 1

    /**
     * Any item that is neither NoKycAccountViewModel nor NoDepositAccountViewModel falls back to
     * the full balance card.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is NoKycAccountViewModel -> VIEW_TYPE_NO_KYC
        is NoDepositAccountViewModel -> VIEW_TYPE_3_STEPS_KYC_NO_DEPOSIT

        else -> {
            VIEW_TYPE_WALLET
        }
    }

    /**
     * Any view type other than the three layout ids throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // A lambda rather than a Boolean is passed, so a recycled holder sees the item count as of
        // its latest bind, not as of its creation.
        VIEW_TYPE_WALLET -> WalletBalanceViewHolder(inflate(viewType, parent), listener) { isOneItemOnly }
        VIEW_TYPE_NO_KYC -> ActivateDepositViewHolder(inflate(viewType, parent), listener) { isOneItemOnly }
        VIEW_TYPE_3_STEPS_KYC_NO_DEPOSIT -> MakeDepositViewHolder(inflate(viewType, parent), listener) { isOneItemOnly }
        else -> throw IllegalStateException("Unsupported view type: $viewType")
    }

    /**
     * Base for all three holders: it only sizes and spaces the card, and subclasses add content
     * after calling super.onBind.
     */
    abstract class BaseWalletViewHolder(
        val view: View,
        listener: WalletItemCallbacks?,
        val isTheOnlyItem: () -> Boolean
    ) : BaseViewHolder<AccountAvailability, WalletItemCallbacks>(view, listener) {

        /**
         * Example: a screen width of 1080 and a horizontal margin of 16 give a single card 1080 -
         * 64 = 1016 wide, while multiple cards get 1080 * 0.7 = 756. The margins are set on the
         * new params after assignment, which works because RecyclerView.LayoutParams extends
         * MarginLayoutParams.
         */
        private fun setViewHolderWidth() {
            view.layoutParams = RecyclerView.LayoutParams(
                if (isTheOnlyItem()) screenWidth - marginHorizontal * 4
                else (screenWidth * MULTIPLE_ITEMS_VIEW_HOLDER_WIDTH_RATIO).roundToInt(),
                vhHeight
            )
            (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                marginHorizontal,
                marginVertical,
                marginHorizontal,
                marginVertical
            )
        }

        /**
         * The dimensions are lazy, so each is looked up once per holder, on the first bind.
         */
        private val screenWidth by lazy {
            view.context.getScreenWidth()
        }

        private val vhHeight by lazy {
            view.context.getDimenInt(R.dimen.wallet_item_height)
        }

        private val marginHorizontal by lazy {
            view.context.getDimenInt(R.dimen.wallet_item_margin_horizontal)
        }

        private val marginVertical by lazy {
            view.context.getDimenInt(R.dimen.wallet_item_margin_vertical)
        }

        override fun onBind(item: AccountAvailability?) {
            setViewHolderWidth()
        }

    }

    class WalletBalanceViewHolder(
        v: View,
        listener: WalletItemCallbacks?,
        isTheOnlyItem: () -> Boolean
    ) : BaseWalletViewHolder(v, listener, isTheOnlyItem) {

        private val balanceTv = v.findViewById<TextView>(R.id.tvWalletBalance)
        private val depositBtn = v.findViewById<MaterialButton>(R.id.btnDeposit)
        private val withdrawBtn = v.findViewById<MaterialButton>(R.id.btnWithdraw)
        private val div = v.findViewById<View>(R.id.div2)
        private val div1 = v.findViewById<View>(R.id.div1)
        private val ivInvested = v.findViewById<ImageView?>(R.id.ivInvested)
        private val tvWalletBalanceLabel = v.findViewById<TextView?>(R.id.tvWalletBalanceLabel)

        /**
         * The label, icon and button visibility follow the two availability flags. With both flags
         * set, both buttons show. With deposit only, the deposit button shows as a "make deposit"
         * button. With withdrawal only, the reward icon and title appear. With neither, both
         * buttons and both dividers are hidden.
         */
        override fun onBind(item: AccountAvailability?) {
            super.onBind(item)
            if (item != null) {
                // This label depends only on whether the item is a WithdrawItem, so it is set even
                // when the branches below hide the button.
                withdrawBtn.setText(
                    if (item is WithdrawItem) R.string.transactions_button_withdraw
                    else R.string.transactions_button_wallet_transfer
                )
                div1.visible()
                if (item.depositAvailable && item.withdrawalAvailable) {
                    ivInvested?.setImageResource(R.drawable.ic_wallet)
                    tvWalletBalanceLabel?.setText(R.string.finances_title)
                    depositBtn.visible()
                    depositBtn.setText(R.string.transactions_button_deposit)
                    withdrawBtn.visible()
                    div.visible()
                } else if (item.depositAvailable) {
                    ivInvested?.setImageResource(R.drawable.ic_wallet)
                    tvWalletBalanceLabel?.setText(R.string.finances_title)
                    depositBtn.visible()
                    depositBtn.setText(R.string.wallet_action_make_deposit)
                    withdrawBtn.gone()
                    div.gone()
                } else if (item.withdrawalAvailable) {
                    ivInvested?.setImageResource(R.drawable.ic_wallet_reward)
                    tvWalletBalanceLabel?.setText(R.string.finances_reward_title)
                    depositBtn.gone()
                    withdrawBtn.visible()
                    div.gone()
                } else {
                    depositBtn.gone()
                    withdrawBtn.gone()
                    div.gone()
                    div1.gone()
                }

                // Click handlers are reattached on every bind, and adapterPosition is read when
                // the tap happens, not when the handler is attached.
                listener?.run {
                    depositBtn.setDebounceClickListener {
                        onDepositClicked(adapterPosition)
                    }
                    withdrawBtn.setDebounceClickListener {
                        onWithdrawalClicked(adapterPosition)
                    }
                }
                val account = item.account
                balanceTv.text = AmountFormatter.formatAmountWithCurrency(account.balance, account.currency)
            }
        }
    }

    class ActivateDepositViewHolder(
        v: View,
        listener: WalletItemCallbacks?,
        isTheOnlyItem: () -> Boolean
    ) : BaseWalletViewHolder(v, listener, isTheOnlyItem) {
        /**
         * This holder shows no item data and only forwards the activation tap to onKycClicked.
         */
        private val btn = v.findViewById<TextView>(R.id.btnActivateDeposit)
        override fun onBind(item: AccountAvailability?) {
            super.onBind(item)

            listener?.run {
                btn.setDebounceClickListener {
                    onKycClicked(adapterPosition)
                }
            }
        }
    }

    class MakeDepositViewHolder(
        v: View,
        listener: WalletItemCallbacks?,
        isTheOnlyItem: () -> Boolean
    ) : BaseWalletViewHolder(v, listener, isTheOnlyItem) {
        /**
         * Besides the deposit tap, this holder shows the account balance.
         */
        private val btn = v.findViewById<TextView>(R.id.btnMakeDeposit)
        private val balanceTv = v.findViewById<TextView>(R.id.tvBalance)

        override fun onBind(item: AccountAvailability?) {
            super.onBind(item)
            listener?.run {
                btn.setDebounceClickListener {
                    onDepositClicked(adapterPosition)
                }
            }

            // The balance text is written only when both the item and its account are non-null.
            item?.account?.let { account ->
                balanceTv.text = AmountFormatter.formatAmountWithCurrency(account.balance, account.currency)
            }
        }
    }
}
