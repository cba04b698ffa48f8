/*
 * Plugs an MvvmBindingFragment subclass into Dagger Hilt. On attach it builds a fragment-bound
 * ContextWrapper around the host context. It then injects the concrete
 * InvestmentHistoryOrdersFragment, at most once, using the component of a FragmentComponentManager
 * created the first time it is asked for. getContext and the layout inflater both use that
 * wrapper, and the default ViewModel factory goes through Hilt's fragment factory. Subclasses
 * provide the view binding.
 */
package com.miralio.investments.presentation.investment.details.orders.history;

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

import unnamed.BaseViewModel;
import androidx.viewbinding.ViewBinding;
import unnamed.InvestmentHistoryOrdersFragmentComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InvestmentHistoryOrdersFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Synchronized on only by lazyComponentManager, so concurrent first calls agree on a single
     * manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Created from the context at the first initialization and never cleared, which is what the
     * activity check in onAttach(Activity) protects.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the lock-free first read in lazyComponentManager cannot see a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Holds false until initializeComponentContext runs, so getContext yields null before the
     * first attach while the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Lets inject run its body only once although both onAttach overloads invoke it.
     */
    private boolean injected = false;

    /**
     * Idempotent by the null check: the first call wraps the context and reads the fix flag, and
     * later calls do nothing.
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
     * Example: with no attach yet, super.getContext is null and the flag is false, giving null;
     * once attached, each call returns the one cached wrapper.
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
     * The base factory becomes the delegate of Hilt's factory instead of being replaced.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Because the flag is set ahead of the injection call, repeat or re-entrant calls do
        // nothing.
        if (!injected) {
            injected = true;
            ((InvestmentHistoryOrdersFragmentComponent) generatedComponent()).injectInvestmentHistoryOrdersFragment((InvestmentHistoryOrdersFragment) (Object) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base attach comes first so super.getContext has a value to wrap, and the wrapper is
        // in place before injection runs.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Since the inflater is cloned around the wrapper, views inflated for this fragment get
        // the fragment-bound context, not the bare host context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Double-checked locking: an existing manager is returned without locking, and the second
     * check inside the lock keeps a thread that waited from making another manager.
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
        // The check passes on the first attach because componentContext is null; on any later
        // attach the wrapper must resolve to the identical activity, or checkState throws with
        // this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Abstract so every concrete fragment builds its own binding, following the base class
     * signature.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, View rootView);
}
