/*
 * Writes a DispatchingAndroidInjector into the childInjector field of any MvvmDaggerFragment,
 * whatever its view model type. injectMembers pulls the injector from the provider on each call
 * and passes it to the static injectChildInjector; create and the static setter are generic in VM
 * so they fit a fragment with any view model.
 */
package unnamed;

import com.miralio.presentation.mvvm.MvvmDaggerFragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Sets the injector that a MvvmDaggerFragment hands to its child fragments.
 */
public final class InjectingFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<MvvmDaggerFragment<VM>> {
  public final Provider<DispatchingAndroidInjector<Object>> childInjectorProvider;

  public InjectingFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    this.childInjectorProvider = childInjectorProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<MvvmDaggerFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    return new InjectingFragment_MembersInjector<VM>(childInjectorProvider);
  }

  @Override
  public void injectMembers(MvvmDaggerFragment<VM> instance) {
    injectChildInjector(instance, childInjectorProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static <VM extends BaseViewModel> void injectChildInjector(MvvmDaggerFragment<VM> instance,
      DispatchingAndroidInjector<Object> childInjector) {
    // The cast drops the Object type argument to a raw DispatchingAndroidInjector before
    // assignment, which the unchecked suppression above covers.
    instance.childInjector = (DispatchingAndroidInjector) childInjector;
  }
}
