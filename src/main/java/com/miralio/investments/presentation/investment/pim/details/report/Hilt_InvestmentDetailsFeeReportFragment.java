/*
 * Supplies Hilt injection for InvestmentDetailsFeeReportFragment on top of MvvmBindingFragment.
 * The first attach wraps the host context and injects the concrete fragment through the component
 * held by a lazily built FragmentComponentManager; later attaches reuse both. getContext returns
 * that wrapper, and the inflater and the ViewModel factory are tied to the same manager.
 */
package com.miralio.investments.presentation.investment.pim.details.report;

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
import unnamed.InvestmentDetailsFeeReportFragmentComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InvestmentDetailsFeeReportFragment<VM extends BaseViewModel, VB extends ViewBinding>
    extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();

    /**
     * Read without the lock on the fast path, so volatile is needed for the double-checked
     * creation.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Captured together with componentContext from the first host context; when true, getContext
     * keeps returning the wrapper even after the framework context is gone.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call does any work, so a later attach to a new context does not replace
        // the wrapper or the flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, View rootView);

    public void inject() {
        if (!injected) {
            // The flag is set before the injection call, so if that call throws, the injection is
            // not retried on the next attach.
            injected = true;
            ((InvestmentDetailsFeeReportFragmentComponent)generatedComponent()).injectInvestmentDetailsFeeReportFragment(
                    (InvestmentDetailsFeeReportFragment)this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Reads the wrapper before initializeComponentContext so the check sees the state left by
        // any earlier attach; a wrapper whose activity differs from this one fails the check with
        // an IllegalStateException.
        Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels marked for Hilt are created from this fragment's component; all others go to
        // the superclass factory, which is passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager creates the component itself on the first request.
        return getComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Creates the component manager. This can be overridden for custom component managers.
     */
    public FragmentComponentManager createComponentManager() {
        // Whatever this returns is cached by getComponentManager, so an override decides the
        // manager for the whole life of the instance.
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
