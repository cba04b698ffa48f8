/*
 * Injects a dialog fragment's view model factory: injectMembers resolves the provider on each call
 * and passes the result to the static injectViewModelFactory, which does the assignment and can
 * also be called without an injector instance.
 */
package unnamed;

import com.miralio.presentation.mvvm.MvvmDialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the view model factory of a MvvmDialogFragment.
 */
public final class BaseDialogFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<MvvmDialogFragment<VM>> {
  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public BaseDialogFragment_MembersInjector(Provider<ViewModelFactory9> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<MvvmDialogFragment<VM>> create(
      Provider<ViewModelFactory9> viewModelFactoryProvider) {
    return new BaseDialogFragment_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MvvmDialogFragment<VM> instance) {
    // The provider is resolved on each injection, so every fragment gets whatever it yields at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends BaseViewModel> void injectViewModelFactory(MvvmDialogFragment<VM> instance,
      ViewModelFactory9 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
