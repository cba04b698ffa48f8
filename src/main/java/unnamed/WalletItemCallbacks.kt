/*
 * Wallet row click callbacks keyed by position, where each one does nothing by default.
 */
package unnamed

interface WalletItemCallbacks : ListItemMeta {
    fun onDepositClicked(position: Int) {}
    fun onWithdrawalClicked(position: Int) {}
    fun onKycClicked(position: Int) {}
}
