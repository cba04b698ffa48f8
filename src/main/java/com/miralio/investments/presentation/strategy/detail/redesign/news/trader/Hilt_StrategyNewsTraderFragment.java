/*
 * Supplies Hilt injection for the trader news fragment StrategyNewsTraderFragment, on top of a
 * view-model fragment with view binding. At attach time the fragment wraps its host context, then
 * a FragmentComponentManager created lazily under a lock yields the component that injects the
 * subclass. The injected marker limits injection to once per instance even though both attach
 * overloads call inject. getContext and the inflater return wrappers bound to the fragment, and
 * view-model factories are routed through Hilt.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.news.trader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miralio.presentation.mvvm.fragment.MvvmBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;
import unnamed.BaseViewModel;
import unnamed.StrategyNewsTraderComponent;

public abstract class Hilt_StrategyNewsTraderFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach from the host context and reused afterwards; getContext returns it
     * once a host exists.
     */
    private ContextWrapper componentContext;

    /**
     * Only assigned next to the wrapper, so before the first attach it is false.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that the lock-free first check in getOrCreateComponentManager cannot observe a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Leaves an existing wrapper in place, so the wrapper and flag reflect the first host this
     * fragment was attached to.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // final so subclasses cannot point callers at a different component than the manager
        // holds.
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: a fragment not yet attached has no host context and the flag is false, so the
        // result is null; after detaching with the fix disabled, the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory into Hilt's DefaultViewModelFactories and returns what that
        // gives back as this fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The marker flips before the component is asked, so a second call, such as from the other
        // attach overload, does nothing; the cast requires this instance to be a
        // StrategyNewsTraderFragment.
        if (!injected) {
            injected = true;
            ((StrategyNewsTraderComponent) generatedComponent())
                    .injectStrategyNewsTraderFragment((StrategyNewsTraderFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Calling super first attaches the host context that the wrapper is built from; the inject
        // call below then finds the component ready.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper built on the base inflater, giving views inflated for this
        // fragment a context that carries it.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Checked once without the lock for speed, then again inside it so two threads cannot both
        // create a manager.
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
        // Example: a wrapper built while attached to activity A, with onAttach now given activity
        // B, makes the check false and stops here; with no wrapper yet it passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View view);
}
