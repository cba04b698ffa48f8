/*
 * Adapts two lambdas to ItemActionListener, forwarding alert clicks and delete clicks to them
 * while ignoring position-based item clicks.
 */
package unnamed

internal class AlertActionsListener(
    private val onClick: (InvestmentAlert2) -> Unit,
    private val onDelete: (InvestmentAlert2) -> Unit
) : ItemActionListener {
    override fun onClick(alert: InvestmentAlert2) = onClick.invoke(alert)

    override fun onDeleteClick(alert: InvestmentAlert2) = onDelete.invoke(alert)

    override fun onItemClick(position: Int) {
        // Not used in this implementation
    }
}
