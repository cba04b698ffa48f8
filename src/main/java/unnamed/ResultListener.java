/*
 * Callback that receives a BalanceEvent through its one method.
 */
package unnamed;

public interface ResultListener {

    void onEvent(BalanceEvent event);
}
