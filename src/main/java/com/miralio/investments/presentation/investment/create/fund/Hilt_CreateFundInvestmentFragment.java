/*
 * Connects the fund creation fragment to Hilt. On attach it builds a component-aware wrapper
 * around the host context, then injects the fragment once through a FragmentComponentManager
 * created on first use. getContext, the inflater and the default view-model factory are all built
 * from that wrapper and manager, so the fragment and its views resolve dependencies through its
 * own component.
 */
package com.miralio.investments.presentation.investment.create.fund;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.miralio.investments.presentation.investment.create.base.CreateInvestmentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.CreateFundInvestmentComponent;
import unnamed.CreateInvestmentViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_CreateFundInvestmentFragment<VM extends CreateInvestmentViewModel> extends CreateInvestmentFragment<VM> implements GeneratedComponentManagerHolder {
    /**
     * Read from the host context together with creating the wrapper; false until then.
     */
    private boolean disableGetContextFix;
    /**
     * Null until getOrCreateComponentManager first runs, then fixed for the fragment's life.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built once per instance; later calls to initializeComponentContext leave it unchanged.
     */
    private ContextWrapper componentContext;
    /**
     * Keeps inject idempotent across the two onAttach overloads.
     */
    private boolean injected = false;

    public Hilt_CreateFundInvestmentFragment() {
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context contextCtx = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(contextCtx, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Null host plus false flag gives null, as Fragment.getContext would; otherwise the
        // wrapper is created if needed and returned, even while detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the parent factory into Hilt's fragment factory so view models are built with
        // this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast to CreateFundInvestmentFragment holds only when that is the concrete class; the
     * flag is raised first, so the injection is attempted at most once.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CreateFundInvestmentComponent) this.generatedComponent()).injectCreateFundInvestmentFragment((CreateFundInvestmentFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Placed after super.onAttach, whose attach makes super.getContext return the host used
        // for the wrapper.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater myLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapper so views inflated by this fragment get the
        // component-aware context.
        return myLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(myLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                // Inner check under the lock ensures exactly one manager is created even when
                // several threads race here.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Rejects reattaching the same instance to a new activity while an old wrapper is held; a
        // first attach passes because the wrapper is null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
