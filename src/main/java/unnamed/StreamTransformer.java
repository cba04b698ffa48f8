package unnamed;

import io.reactivex.SingleSource;

import io.reactivex.Single;

/**
 * Transforms an upstream {@link Single} into a downstream {@link SingleSource}.
 *
 * @param <Upstream>   the upstream value type
 * @param <Downstream> the downstream value type
 */
public interface StreamTransformer<Upstream, Downstream> {

    /**
     * Applies the transformation to the upstream Single and returns the
     * downstream source.
     *
     * @param upstream the upstream Single
     * @return the downstream source
     */
    SingleSource<Downstream> apply(Single<Upstream> upstream);
}
