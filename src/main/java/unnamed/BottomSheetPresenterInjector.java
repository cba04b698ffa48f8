/*
 * Dagger members injector that fills the presenter field of a BaseBottomSheetFragment.
 * injectMembers asks the Provider for a presenter on each call and passes it to the static
 * injectPresenter, which assigns the field directly.
 */
package unnamed;

import com.miralio.android.auth.presentation.base.BaseBottomSheetFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetPresenterInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseBottomSheetFragment<V, P>> {
    public final Provider<P> presenterProvider;

    public BottomSheetPresenterInjector(Provider<P> presenterProvider) {
      this.presenterProvider = presenterProvider;
    }

    public static <V extends BaseView, P extends BasePresenter<V>> MembersInjector<BaseBottomSheetFragment<V, P>> create(Provider<P> presenterProvider) {
      return new BottomSheetPresenterInjector<V, P>(presenterProvider);
    }

    public static <V extends BaseView, P extends BasePresenter<V>> void injectPresenter(
        BaseBottomSheetFragment<V, P> instance, P presenter) {
      // Injecting the same fragment again replaces the earlier presenter.
      instance.presenter = presenter;
    }

    @Override
    public void injectMembers(BaseBottomSheetFragment<V, P> instance) {
      // Whether each call returns a new presenter depends on how the Provider is scoped.
      injectPresenter(instance, presenterProvider.get());
    }
  }
