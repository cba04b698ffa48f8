package unnamed;

import com.miralio.presentation.mvvm.MvvmBottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects viewModelFactory into a bottom-sheet fragment by assigning its field directly.
 */
public final class BottomSheetMembersInjector<VM extends BaseView>
        implements MembersInjector<MvvmBottomSheetDialogFragment<VM>> {
    public final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BottomSheetMembersInjector(Provider<ViewModelFactory> viewModelFactory) {
        this.viewModelFactoryProvider = viewModelFactory;
    }

    public static <VM extends BaseView> MembersInjector<MvvmBottomSheetDialogFragment<VM>> create(
            Provider<ViewModelFactory> viewModelFactory) {
        return new BottomSheetMembersInjector<VM>(viewModelFactory);
    }

    public static <VM extends BaseView> void injectViewModelFactory(
            MvvmBottomSheetDialogFragment<VM> instance, ViewModelFactory viewModelFactory) {
        // The field is overwritten with no null check.
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(MvvmBottomSheetDialogFragment<VM> instance) {
        // The provider is queried on every injection.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }
}
