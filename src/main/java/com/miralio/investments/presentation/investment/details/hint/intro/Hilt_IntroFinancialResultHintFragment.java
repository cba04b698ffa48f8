/*
 * Hooks a fragment derived from BindingFullScreenMvvmDialogFragment into Dagger Hilt. When the
 * fragment attaches, the host context is wrapped in a fragment-bound ContextWrapper. The concrete
 * IntroFinancialResultHintFragment is then injected, at most once, via the component of a
 * FragmentComponentManager that is created on first use. The same wrapper is returned by
 * getContext and used by the layout inflater, and ViewModel creation goes through Hilt's fragment
 * factory. View binding is left to subclasses.
 */
package com.miralio.investments.presentation.investment.details.hint.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miralio.presentation.mvvm.dialog.BindingFullScreenMvvmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseViewModel;
import androidx.viewbinding.ViewBinding;
import unnamed.IntroFinancialResultHintFragmentComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_IntroFinancialResultHintFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BindingFullScreenMvvmDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Lock object used only inside lazyComponentManager, so that concurrent first calls create a
     * single manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Created once, from the context available at the first initialization; it is never cleared,
     * hence the activity check in onAttach(Activity).
     */
    private ContextWrapper componentContext;
    /**
     * volatile so that the check outside the lock in lazyComponentManager never observes a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Remains false until initializeComponentContext runs, which makes getContext return null
     * before the first attach while the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Keeps inject from running more than once when both onAttach overloads fire.
     */
    private boolean injected = false;

    /**
     * Guarded by the null check: only the first call wraps the context and reads the fix flag, and
     * later calls change nothing.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Example: unattached, super.getContext is null and the flag is false, so null comes back;
     * after attach the cached wrapper comes back on every call.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The base factory is passed as the delegate to Hilt's factory instead of being discarded.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Setting the flag before the component call means any repeat or nested call falls through
        // without a second injection.
        if (!injected) {
            injected = true;
            ((IntroFinancialResultHintFragmentComponent) generatedComponent()).injectIntroFinancialResultHintFragment((IntroFinancialResultHintFragment) (Object) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base attach runs first so that super.getContext has a value; the wrapper is built
        // from it and only then is injection done.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive the fragment-bound wrapper as their context,
        // since the inflater is cloned around it.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Double-checked locking: once the manager exists the lock is skipped, and re-reading under
     * the lock keeps a thread that waited from creating a second manager.
     */
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The first attach passes because componentContext is still null; any later attach must
        // resolve the wrapper to the identical activity, otherwise checkState throws with this
        // message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Abstract here so each concrete fragment provides its binding; the parameters follow the base
     * class declaration.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, View rootView);
}
