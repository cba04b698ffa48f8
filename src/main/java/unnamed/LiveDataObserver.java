package unnamed;

import androidx.lifecycle.Observer;

/**
 * The observer the screens hand to LiveData.observe. It is declared here, in Java, so the value
 * reaches Kotlin implementations without a fixed nullability: they take it as T or as T?.
 */
public interface LiveDataObserver<T> extends Observer<T> {

    @Override
    void onChanged(T value);
}
