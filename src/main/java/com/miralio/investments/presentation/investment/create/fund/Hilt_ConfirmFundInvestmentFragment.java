/*
 * Hooks the fund confirmation fragment into Hilt. Each onAttach overload wraps the host context
 * once and then calls inject, which asks a lazily created FragmentComponentManager for the
 * component and injects the fragment only on the first call. The same wrapper is returned by
 * getContext and used for the layout inflater, and the view-model factory is routed through Hilt,
 * so everything this fragment creates sees its component.
 */
package com.miralio.investments.presentation.investment.create.fund;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.miralio.investments.presentation.investment.create.base.ConfirmInvestmentFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.ConfirmFundInvestmentComponent;
import unnamed.ConfirmInvestmentViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ConfirmFundInvestmentFragment<VM extends ConfirmInvestmentViewModel> extends ConfirmInvestmentFragment<VM> implements GeneratedComponentManagerHolder {
    /**
     * Defaults to false and is set once from the host context when the wrapper is first built.
     */
    private boolean disableGetContextFix;
    /**
     * Written only under componentManagerLock; volatile lets readers skip the lock once it is set.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Set before injecting, so a second onAttach call, or a failing injection, never injects
     * again.
     */
    private boolean injected = false;

    public Hilt_ConfirmFundInvestmentFragment() {
    }

    /**
     * Reads super.getContext, which is null before attach, so this is only meaningful after
     * super.onAttach has run.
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
        // Returns null only while detached and with the flag false; once the flag is true, the
        // wrapper from the first attach is kept and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the parent factory to Hilt's fragment factory so view models requested here are
        // resolved using this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Casting this to ConfirmFundInvestmentFragment means only that subclass can complete
     * injection; any other subclass throws ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ConfirmFundInvestmentComponent) this.generatedComponent()).injectConfirmFundInvestmentFragment((ConfirmFundInvestmentFragment) this);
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
        // The clone carries the wrapper so inflated views are created under this fragment's
        // component rather than the bare host.
        return myLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(myLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                // Repeated under the lock because another thread may have created the manager
                // between the outer check and acquiring the lock.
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
        // Allows a first attach or a repeat with the same activity; a different activity fails
        // before the old wrapper or injection could be reused.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
