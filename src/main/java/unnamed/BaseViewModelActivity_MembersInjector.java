/*
 * Fills the injected fields of a BaseViewModelActivity from two providers. injectMembers takes a
 * value from each provider at the moment it is called. It writes the Android injector directly and
 * sets the view-model factory through the static injectViewModelFactory helper, which can also be
 * called on its own. Instances come from create, which only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseViewModelActivity_MembersInjector<VM extends BaseViewModel>
        implements MembersInjector<BaseViewModelActivity<VM>> {
    public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;

    public BaseViewModelActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory9> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Each call invokes get() on both providers again rather than reusing values from an earlier
     * call.
     */
    public void injectMembers(BaseViewModelActivity<VM> instance) {
        instance.androidInjector = androidInjectorProvider.get();
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static <VM extends BaseViewModel> MembersInjector<BaseViewModelActivity<VM>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory9> viewModelFactoryProvider) {
        return new BaseViewModelActivity_MembersInjector<>(androidInjectorProvider, viewModelFactoryProvider);
    }

    public static <VM extends BaseViewModel> void injectViewModelFactory(BaseViewModelActivity<VM> instance, ViewModelFactory9 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
