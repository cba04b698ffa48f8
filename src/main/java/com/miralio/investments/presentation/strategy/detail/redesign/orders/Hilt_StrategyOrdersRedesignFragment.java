/*
 * Connects Hilt to the redesigned orders screen StrategyOrdersRedesignFragment, a view-model
 * fragment with view binding. Each attach callback builds the fragment's context wrapper from the
 * host context, then injects the subclass through the component of a FragmentComponentManager
 * created on first use. The injected marker keeps that to one injection per instance. getContext
 * and the layout inflater return context wrappers tied to this fragment, and the default
 * view-model factory comes from Hilt.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.orders;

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
import unnamed.StrategyOrdersRedesignComponent;
import unnamed.BaseViewModel;

/**
 * Type parameters go directly to MvvmBindingFragment; this class contributes only injection and
 * context handling.
 */
public abstract class Hilt_StrategyOrdersRedesignFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first host context seen, then reused by getContext.
     */
    private ContextWrapper componentContext;

    /**
     * Left false until the wrapper is created, which is why getContext returns null before the
     * first attach.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile makes the double-checked creation in getOrCreateComponentManager publish the
     * manager safely across threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped to true by inject and kept for the lifetime of the instance.
     */
    private boolean injected = false;

    /**
     * Keeps any existing wrapper, so repeated attaches do not replace it; onAttach(Activity) is
     * where a host mismatch is detected.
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
        // final so the component always comes from this instance's manager.
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: with no host and the flag false the method returns null; with the flag true it
        // returns the wrapper left from the last attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt's DefaultViewModelFactories and the result
        // becomes this fragment's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Setting the marker first means a second call, including one made while injection runs,
        // is a no-op; the cast needs this instance to be a StrategyOrdersRedesignFragment.
        if (!injected) {
            injected = true;
            ((StrategyOrdersRedesignComponent) generatedComponent())
                    .injectStrategyOrdersRedesignFragment((StrategyOrdersRedesignFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host is attached by super before the wrapper reads it, so these steps must stay in
        // this order.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper built on the base inflater, so views inflated for
        // this fragment get a context carrying it.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Once the manager exists the lock is skipped; the inner check stops a second creation
        // when two threads both saw null.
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
        // An existing wrapper must resolve to this same activity; a fragment moved to another
        // activity with its old wrapper fails here, while a fragment with no wrapper passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * The subclass must build and return a non-null VB from these arguments.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View view);
}
