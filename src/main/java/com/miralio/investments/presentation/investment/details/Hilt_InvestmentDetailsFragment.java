/*
 * Brings the investment details fragment under Hilt. Attaching wraps the host context and then
 * injects the fragment once through a FragmentComponentManager that is created lazily under a
 * lock. The wrapper backs getContext and the cloned layout inflater, the view-model factory is
 * routed through Hilt, and the view binding is left to the concrete subclass.
 */
package com.miralio.investments.presentation.investment.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import unnamed.InvestmentDetailsComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InvestmentDetailsFragment extends BaseInvestmentDetailsFragment implements GeneratedComponentManagerHolder {
    /**
     * False by default; initializeComponentContext sets it from the host context the first time it
     * builds the wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, paired with the lock below, so the manager is published safely to every thread
     * that reads it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Flipped before injection so both onAttach overloads together inject only once.
     */
    private boolean injected = false;

    public Hilt_InvestmentDetailsFragment() {
    }

    /**
     * Keeps the first wrapper; a later host context is not rewrapped here.
     */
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
        // Mirrors Fragment behaviour of returning null while detached, unless the flag is true, in
        // which case the stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes the parent factory so view models here can be created
        // through this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast to InvestmentDetailsFragment fails with ClassCastException for any other concrete
     * subclass; a failed call still leaves the flag set.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InvestmentDetailsComponent) this.generatedComponent()).injectInvestmentDetailsFragment((InvestmentDetailsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Must follow super.onAttach, since the wrapper is built from super.getContext.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater myLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapped context, letting them reach this fragment's
        // component.
        return myLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(myLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    // Checked again inside the lock so a manager created by a racing thread is
                    // kept rather than replaced.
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
        // Passes on the first attach or on a repeat with the same activity; a different activity
        // fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @NotNull
    public abstract ViewBinding onCreateViewBinding(@NotNull LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent, View view);
}
