/*
 * BaseEntryAdapter fixed to AdapterEntry items, adding no members of its own.
 */
package unnamed;

public class DefaultEntryAdapter extends BaseEntryAdapter<AdapterEntry> {
}
