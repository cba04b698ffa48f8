/*
 * Sets the presenter field of a BaseMvpDialogFragment. injectMembers reads one presenter from the
 * provider on each call and writes it to the fragment through the static injectPresenter.
 * injectPresenter can also be called on its own with a presenter already at hand. The bounds on V
 * and P make the presenter's view type match the fragment's.
 */
package unnamed;

import com.miralio.android.auth.presentation.base.BaseMvpDialogFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter of a BaseMvpDialogFragment (the fingerprint dialog).
 */
public final class FingerprintInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseMvpDialogFragment<V, P>> {
  public final Provider<P> presenterProvider;

  public FingerprintInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <V extends BaseView, P extends BasePresenter<V>> MembersInjector<BaseMvpDialogFragment<V, P>> create(
      Provider<P> presenterProvider) {
    return new FingerprintInjector<V, P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpDialogFragment<V, P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <V extends BaseView, P extends BasePresenter<V>> void injectPresenter(BaseMvpDialogFragment<V, P> instance,
      P presenter) {
    // Replaces any presenter already set on the fragment.
    instance.presenter = presenter;
  }
}
