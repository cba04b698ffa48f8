/*
 * Dagger members injector that sets the viewModelFactory field of an MvvmFragment. injectMembers
 * takes a value from the provider on each call and passes it to the static injectViewModelFactory,
 * which does the assignment.
 */
package unnamed;

import com.miralio.presentation.mvvm.MvvmFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentViewModelInjector<VM extends BaseViewModel> implements MembersInjector<MvvmFragment<VM>> {
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;

    public FragmentViewModelInjector(Provider<ViewModelFactory9> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static <VM extends BaseViewModel> MembersInjector<MvvmFragment<VM>> create(
        Provider<ViewModelFactory9> viewModelFactoryProvider) {
        return new FragmentViewModelInjector<VM>(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MvvmFragment<VM> instance) {
        // The provider is asked again for every injected fragment, so its binding decides whether
        // fragments share one factory.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static <VM extends BaseViewModel> void injectViewModelFactory(MvvmFragment<VM> instance,
                                                                    ViewModelFactory9 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
