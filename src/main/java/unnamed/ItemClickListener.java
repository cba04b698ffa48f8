/*
 * Callback that receives the position of a clicked list item.
 */
package unnamed;

public interface ItemClickListener extends ListItemMeta {

    void onItemClick(int position);

}
