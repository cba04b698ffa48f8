package unnamed;

/**
 * Callbacks for an item being added or removed; each call receives the affected item.
 */
public interface ItemListener {

    void onItemAdded(Item item);

    void onItemRemoved(Item item);

}
