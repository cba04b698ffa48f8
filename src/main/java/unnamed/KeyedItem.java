package unnamed;

/**
 * An item identified by an integer key.
 */
public interface KeyedItem {
    /**
     * No range or uniqueness rule is enforced on the key here.
     */
    int getKey();
}
