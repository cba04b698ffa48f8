/*
 * Holds a callback weakly so it can be garbage collected. dispatch runs a consumer only while the
 * callback is still reachable, and clearIfMatches drops the reference when the given listener is
 * the referent.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakCallbackReference<T> extends WeakReference<T> {
	public WeakCallbackReference(T callback) {
		super(callback);
	}

	public void dispatch(ValueConsumer<? super T> consumer) {
		// The local keeps the referent strongly reachable until accept returns.
		T referent = get();
		if (referent != null) {
			consumer.accept(referent);
		}
	}

	@Override
	public T get() {
		return super.get();
	}

	public boolean isAlive() {
		return get() != null;
	}

	public void clearIfMatches(T listener) {
		if (refersTo(listener)) {
			clear();
		}
	}
}
