/*
 * Builder contract: setConfig returns the builder so calls can chain, and build then produces the
 * typed request result.
 */
package unnamed;

public interface RequestBuilder<P extends BaseRequestResult> extends KeyedItem {
    RequestBuilder<P> setConfig(ChatCore config);

    P build();
}
