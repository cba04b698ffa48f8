/*
 * Abstract layer whose apply takes a stream and a state, and whose identity rests only on getId.
 * equals, hashCode and toString are final and use the id alone, so layers of different subclasses
 * with the same id are equal. test accepts every input unless overridden, and getId must not
 * return null.
 */
package unnamed;

public abstract class StatefulLayer<S, R>
        implements StatePredicate<S> {

    public abstract String getId();

    public abstract void apply(S stateStream, R state);

    @Override
    public boolean test(S stateStream) {
        // Layers apply to every state by default
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StatefulLayer) {
            StatefulLayer obj = (StatefulLayer) o;
            return obj.getId().equals(getId());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getId().hashCode();
    }

    @Override
    public final String toString() {
        return "StatefulLayer{" +
                "id='" + getId() + '\'' +
                '}';
    }
}
