/*
 * Callbacks for tapping an alert item and for deleting it.
 */
package unnamed;

public interface ItemActionListener extends ItemClickListener {

    void onClick(InvestmentAlert2 item);
    void onDeleteClick(InvestmentAlert2 item);

}
