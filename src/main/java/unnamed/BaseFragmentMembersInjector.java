/*
 * Dagger members injector for a generic base fragment that fills in the presenter and a got-it
 * button string from two providers. Being generic over the view and presenter types, one class
 * serves any V and P pair. injectMembers reads each provider once per call and writes through
 * static setters, which callers may also use directly.
 */
package unnamed;

import com.miralio.android.auth.presentation.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseFragment<V, P>> {

    public final Provider<P> presenterProvider;
    public final Provider<String> btnGotItProvider;
    
    public BaseFragmentMembersInjector(Provider<P> presenterProvider, Provider<String> btnGotItProvider) {
        this.presenterProvider = presenterProvider;
        this.btnGotItProvider = btnGotItProvider;
    }

    public static <V extends BaseView, P extends BasePresenter<V>> MembersInjector<BaseFragment<V, P>> create(
            Provider<P> presenterProvider, Provider<String> btnGotItProvider) {
        return new BaseFragmentMembersInjector<V, P>(presenterProvider, btnGotItProvider);
    }

    public static <V extends BaseView, P extends BasePresenter<V>> void injectBtnGotIt(
            BaseFragment<V, P> instance, String btnGotIt) {
        instance.btnGotIt = btnGotIt;
    }

    public static <V extends BaseView, P extends BasePresenter<V>> void injectPresenter(
            BaseFragment<V, P> instance, P presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(BaseFragment<V, P> instance) {
        // The presenter is set before the string. Both values come from get() at injection time,
        // not when the injector was built.
        injectPresenter(instance, presenterProvider.get());
        injectBtnGotIt(instance, btnGotItProvider.get());
    }
}
