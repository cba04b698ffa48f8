/*
 * Strategy detail tabs, each with a fixed index equal to its declaration position, OVERVIEW 0 to
 * ORDERS 3.
 */
package unnamed;

public enum StrategyDetailTab {
    OVERVIEW(0),
    STATISTICS(1),
    NEWS_FEED(2),
    ORDERS(3);

    public final int index;

    StrategyDetailTab(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
