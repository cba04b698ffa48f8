/*
 * Gives EditAlertDialogFragment Hilt injection on top of a StyledBottomSheetBindingDialogFragment
 * base. On attach, the host context is wrapped once, and inject then casts the component from a
 * lazily created FragmentComponentManager to EditAlertDialogFragmentComponent and injects the
 * concrete dialog a single time. The overridden getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all hand out objects tied to that same manager.
 */
package com.miralio.investments.presentation.investment.pim.details.summary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miralio.presentation.dialog.pim.StyledBottomSheetBindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseViewModel;
import unnamed.EditAlertDialogFragmentComponent;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * The type parameters list the binding first and the ViewModel second, and are passed to the
 * bottom-sheet base in that order.
 */
public abstract class Hilt_EditAlertDialogFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends StyledBottomSheetBindingDialogFragment<VB, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Lock object used only by the creation step in getComponentManager.
     */
    private final Object componentManagerLock = new Object();

    private volatile FragmentComponentManager componentManager;

    private boolean disableGetContextFix;

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is created against this fragment, so code holding the returned context
            // can reach this fragment's component.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so an unattached dialog returns null here
        // instead of building a wrapper around no context.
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
            // A second onAttach, or a direct call to inject, finds the flag already set and does
            // nothing.
            injected = true;
            ((EditAlertDialogFragmentComponent)generatedComponent()).injectEditAlertDialogFragment(
                    (EditAlertDialogFragment)this);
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
        // A non-null wrapper means an earlier attach; if its activity is not the one passed now,
        // this instance has outlived its host and the check throws.
        Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's own context keeps the views inflated for the dialog bound to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Final, so subclasses always obtain the component through the cached manager.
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
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the second null test inside the lock makes createComponentManager run
        // once, even when two threads race here.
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
