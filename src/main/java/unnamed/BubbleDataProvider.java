package unnamed;

/**
 * Gives access to the bubble data.
 */
public interface BubbleDataProvider extends BubbleHost
{
    /**
     * The only accessor declared here; the rest comes from BubbleHost.
     */
    DefaultEntryAdapter getBubbleData();
}
