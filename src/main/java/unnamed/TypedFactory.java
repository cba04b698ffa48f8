package unnamed;

/**
 * A factory that builds {@link ModelLoader}s given a {@link MultiModelFactory}.
 */
public interface TypedFactory<T, Y>
{
    /**
     * Builds a loader for model type T producing type Y.
     */
    ModelLoader<T, Y> build(MultiModelFactory multiFactory);
}
