package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of the view models' LiveData. Declared in Java so that onChanged takes the value as
 * given, null or not, as the screens override it.
 */
public interface LiveDataObserver<T> extends Observer<T> {

    @Override
    void onChanged(T value);
}
