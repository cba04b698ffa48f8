/*
 * Dagger factory that builds a ViewModelFactory9 from a map of view-model classes to their
 * providers. get reads the map from its provider on every call and creates a new factory through
 * newInstance.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory9> {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactoryProvider(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static ViewModelFactoryProvider create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactoryProvider(creatorsProvider);
    }

    public static ViewModelFactory9 newInstance(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        // newInstance also lets a caller that already has the map build the factory without a
        // provider.
        return new ViewModelFactory9(creators);
    }

    @Override
    public ViewModelFactory9 get() {
        return newInstance(creatorsProvider.get());
    }
}
