/*
 * Dagger members injector that fills a BaseSherpaFragment's Android injector, view model factory
 * and navigation holder from three providers. It asks each provider for a value once per
 * injectMembers call. The view model factory is set through the activity injector's static helper,
 * and the navigation holder through injectSherpa here.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseSherpaFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseSherpaFragment<VM>> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelFactory9> viewModelFactoryProvider;

  public final Provider<NavigationHolder> sherpaProvider;

  public BaseSherpaFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<NavigationHolder> sherpaProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sherpaProvider = sherpaProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseSherpaFragment<VM>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelFactory9> viewModelFactoryProvider, Provider<NavigationHolder> sherpaProvider) {
    return new BaseSherpaFragment_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, sherpaProvider);
  }

  /**
   * Fields are set in a fixed order: the Android injector, then the view model factory, then the
   * navigation holder.
   */
  public void injectMembers(BaseSherpaFragment<VM> instance) {
    instance.androidInjector = androidInjectorProvider.get();
    BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSherpa(instance, sherpaProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance, which is how
   * injectMembers uses it.
   */
  public static <VM extends BaseViewModel> void injectSherpa(BaseSherpaFragment<VM> instance,
      NavigationHolder sherpa) {
    instance.sherpa = sherpa;
  }
}
