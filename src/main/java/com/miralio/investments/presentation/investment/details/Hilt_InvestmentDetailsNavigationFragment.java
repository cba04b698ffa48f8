/*
 * Gives the investment details navigation fragment Hilt injection. The layout id passes straight
 * to the base class, and on attach the host context is wrapped once before the fragment is
 * injected through a FragmentComponentManager built on first use. The wrapper, the manager and the
 * injected flag are shared by getContext, the inflater, the view-model factory and both attach
 * paths.
 */
package com.miralio.investments.presentation.investment.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.miralio.presentation.BaseNavigationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.InvestmentDetailsNavigationComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InvestmentDetailsNavigationFragment extends BaseNavigationFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays false until the wrapper is built, which is when it is read from the host context.
     */
    private boolean disableGetContextFix;
    /**
     * Read without the lock after it is set; volatile makes that read see the fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Makes inject run its injection only on the first call from either onAttach overload.
     */
    private boolean injected = false;

    /**
     * Only forwards the content layout id to the base class; no Hilt state is touched until
     * attach.
     */
    public Hilt_InvestmentDetailsNavigationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper once; later calls, even with a different host, keep the original.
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
        // Returns null when detached with the flag false; with the flag true it returns the
        // wrapper kept from the earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent factory with Hilt's fragment factory so view models use this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast to InvestmentDetailsNavigationFragment requires that to be the concrete class;
     * since the flag is set first, a failure is not retried.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InvestmentDetailsNavigationComponent) this.generatedComponent()).injectInvestmentDetailsNavigationFragment((InvestmentDetailsNavigationFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater myLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone holds the wrapper, so views it inflates can find this fragment's component.
        return myLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(myLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    // Second null check under the lock keeps creation to a single manager under
                    // concurrent calls.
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
        // Fails if the stored wrapper belongs to another activity, which stops a retained instance
        // from reusing stale state.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
