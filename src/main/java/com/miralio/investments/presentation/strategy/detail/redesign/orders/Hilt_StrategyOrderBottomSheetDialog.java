/*
 * Provides Hilt injection for the orders bottom sheet StrategyOrderBottomSheetDialog, built on a
 * view-model bottom-sheet dialog with view binding. When the dialog attaches, it wraps the host
 * context, then lazily creates a FragmentComponentManager whose component injects the subclass
 * exactly once. Later, getContext hands out that wrapper, onGetLayoutInflater hands out one built
 * on the inflater, and view-model factories come from Hilt. getContext depends on attach having
 * set the wrapper and its flag.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.orders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miralio.presentation.mvvm.dialog.BindingMvvmBottomSheetDialogFragment;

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
import unnamed.StrategyOrderBottomSheetDialogComponent;
import unnamed.BaseViewModel;

/**
 * VM and VB are forwarded unchanged to BindingMvvmBottomSheetDialogFragment.
 */
public abstract class Hilt_StrategyOrderBottomSheetDialog<VM extends BaseViewModel, VB extends ViewBinding> extends BindingMvvmBottomSheetDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Holds the wrapper around the first host context; null until the first attach or getContext
     * call with a host present.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Volatile so a manager created by one thread is fully visible when another thread reads it
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the subclass is injected a single time per instance.
     */
    private boolean injected = false;

    /**
     * A second call keeps the existing wrapper, so a later host context is never swapped in here.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            // Captured together with the wrapper, which means it keeps its default of false until
            // the dialog first attaches.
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
        // final so every caller is given the component from this instance's single manager.
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false the dialog reports null; the flag being true
        // lets the earlier wrapper be returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Asks Hilt's DefaultViewModelFactories for a factory based on the default one, and the
        // dialog uses that for view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Marked injected before calling the component, so repeated or nested calls skip the work;
        // the cast holds only for a StrategyOrderBottomSheetDialog instance.
        if (!injected) {
            injected = true;
            ((StrategyOrderBottomSheetDialogComponent) generatedComponent())
                    .injectStrategyOrderBottomSheetDialog((StrategyOrderBottomSheetDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super first attaches the host, which the wrapper creation reads, and injection runs last
        // so it sees the finished wrapper.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a wrapper around the base inflater and clones the inflater with it so inflated
        // views carry this dialog.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Double-checked creation: the inner null check under the lock prevents a second manager
        // when two threads race here.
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
        // Passes if no wrapper exists yet or its activity is the one passed in; re-attaching to a
        // different activity with an old wrapper fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * The concrete dialog returns its VB from these arguments; null is not allowed.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View view);
}
