package unnamed;

/**
 * Extends BubbleHost with access to the chart's ScatterData.
 */
public interface ScatterDataProvider extends BubbleHost {

    ScatterData getScatterData();

}
