/*
 * Exposes candle chart data on top of what BubbleHost provides.
 */
package unnamed;

public interface CandleDataProvider extends BubbleHost {
    CandleData getCandleData();
}
