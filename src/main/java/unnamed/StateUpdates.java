/*
 * Builds handlers that pass parts of the application state to updaters when the state changes.
 * forClass gives a handler that reads one typed entry from both the previous and the new store and
 * decides through applyUpdate. forSelector gives a handler that compares the two whole stores with
 * a matcher and feeds a selected value to the updater. Each handle call receives the previous
 * store, the new store and a forced flag that can bypass the matcher.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class StateUpdates {

    public static final Logger logger = Logger.getLogger("Suas");

    public interface StateHandler {
        String getTypeName();

        void handle(StateStore appStateCurrent, StateStore appState, boolean forced);
    }

    public static <E> StateHandler forClass(final Class<E> type, final Matcher2<E> matcher, final Updater<E> updater) {
        return new ClassStateHandler<>(type, updater, matcher);

    }

    public static <E> StateHandler forSelector(final DataSelector<E> dataSelector,
                                               final Matcher2<StateStore> storeMatcher,
                                               final Updater<E> updater) {
        return new SelectorStateHandler<>(updater, dataSelector, storeMatcher);
    }


    /**
     * Cases: if forced and object is non-null, the updater runs without consulting the matcher.
     * Otherwise, a null object or a null matchKey logs a warning and updates nothing. In every
     * other case the updater runs only when matcher.matches(matchKey, object) returns true. So a
     * forced call whose object is null still only warns.
     */
    public static void applyUpdate(final Object object,
                                   final Object matchKey,
                                   final Matcher2 matcher,
                                   final Updater updater,
                                   final boolean forced) {
        if (object != null && forced) {
            updater.update(object);
        } else if (object == null || matchKey == null) {
            logger.log(Level.WARNING, "Requested stateKey not found in store");

        } else if (matcher.matches(matchKey, object)) {
            updater.update(object);
        }
    }

    public static class ClassStateHandler<E> implements StateHandler {
        public final Class<E> type;
        public final Updater<E> updater;
        public final Matcher2<E> matcher;

        public ClassStateHandler(final Class<E> type,
                                 final Updater<E> updater,
                                 final Matcher2<E> matcher) {
            this.type = type;
            this.updater = updater;
            this.matcher = matcher;
        }


        @Override
        public void handle(final StateStore appStateCurrent, final StateStore appState, final boolean forced) {
            // The previous store's entry becomes the match key and the new store's entry becomes
            // the data. A null store yields null here instead of a NullPointerException.
            final E matchKey = appStateCurrent != null ? appStateCurrent.get(type) : null;
            final E data = appState != null ? appState.get(type) : null;
            applyUpdate(data, matchKey, matcher, updater, forced);
        }

        @Override
        public String getTypeName() {
            return this.type.getSimpleName();
        }
    }

    public static class SelectorStateHandler<E> implements StateHandler {
        public final Updater<E> updater;
        public final DataSelector<E> selector;
        public final Matcher2<StateStore> matcher;

        public SelectorStateHandler(final Updater<E> updater,
                                    final DataSelector<E> selector,
                                    final Matcher2<StateStore> matcher) {
            this.updater = updater;
            this.selector = selector;
            this.matcher = matcher;
        }


        @Override
        public void handle(final StateStore appStateCurrent, final StateStore appState, final boolean forced) {
            // Proceeds only in two cases: forced with a non-null new state, or both states
            // non-null and matcher.matches(previous, new) true. Example: forced=false, both stores
            // present, matcher false, so the handler returns without updating.
            if ((!forced || appState == null) && ((appStateCurrent == null || appState == null || !matcher.matches(appStateCurrent, appState)))) {
                return;
            }
            final E data = selector.selectData(appState);
            // A null selector result is skipped, so the updater is never handed null here.
            if (data != null) {
                updater.update(data);
            }
        }

        @Override
        public String getTypeName() {
            return null;
        }
    }
}
