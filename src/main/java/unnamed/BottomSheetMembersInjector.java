/*
 * Dagger members injector that fills the viewModelFactory field of an
 * MvvmBottomSheetDialogFragment. injectMembers pulls a value from the stored provider on each call
 * and hands it to the static injectViewModelFactory. That method can also be called directly with
 * an already obtained factory, and create just wraps the provider in a new injector.
 */
package unnamed;

import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetMembersInjector<VM extends BaseViewModel>
        implements MembersInjector<MvvmBottomSheetDialogFragment<VM>> {
    public final Provider<ViewModelFactory9> viewModelFactoryProvider;

    public BottomSheetMembersInjector(Provider<ViewModelFactory9> viewModelFactory) {
        this.viewModelFactoryProvider = viewModelFactory;
    }

    public static <VM extends BaseViewModel> MembersInjector<MvvmBottomSheetDialogFragment<VM>> create(
            Provider<ViewModelFactory9> viewModelFactory) {
        return new BottomSheetMembersInjector<VM>(viewModelFactory);
    }

    public static <VM extends BaseViewModel> void injectViewModelFactory(
            MvvmBottomSheetDialogFragment<VM> instance, ViewModelFactory9 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(MvvmBottomSheetDialogFragment<VM> instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }
}
