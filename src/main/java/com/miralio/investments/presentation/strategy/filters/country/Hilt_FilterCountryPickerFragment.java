/*
 * Prepares the country picker bottom sheet for Hilt injection on top of
 * BaseBindingBottomSheetDialogFragment. Unlike the other strategy screens it takes only a binding
 * type parameter, but it still routes the default ViewModel factory through Hilt. On attach, the
 * host context is wrapped once and the fragment is injected once. The injection goes through a
 * FragmentComponentManager that is created the first time any component accessor runs, and the
 * same wrapper is then served by getContext and used to clone layout inflaters.
 */
package com.miralio.investments.presentation.strategy.filters.country;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miralio.presentation.dialog.BaseBindingBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

import unnamed.FilterCountryPickerFragmentComponent;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FilterCountryPickerFragment<VB extends ViewBinding> extends BaseBindingBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
    
    private ContextWrapper componentContext;
    
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Guards only the creation of componentManager; reads of an existing manager skip it.
     */
    private final Object componentManagerLock = new Object();
    
    /**
     * Makes inject idempotent, since both onAttach overloads may run for the same attach.
     */
    private boolean injected = false;
    
    private boolean disableGetContextFix;
    
    private void initializeComponentContext() {
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }
    
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }
    
    @Override
    public Context getContext() {
        // Checks the live host context rather than the cached wrapper, so detachment is still
        // noticed after the wrapper exists.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public void inject() {
        if (!injected) {
            injected = true;
            ((FilterCountryPickerFragmentComponent) this.generatedComponent()).injectFilterCountryPickerFragment(((FilterCountryPickerFragment) this));
        }
    }
    
    @Override
    public void onAttach(Context context) {
        // Order matters here: super sets the host context, the wrapper is built from it, and only
        // then does injection reach for the component.
        super.onAttach(context);
        initializeComponentContext();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built around the inflater itself, so inflated views get a context tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public final FragmentComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // At most one manager is created per fragment instance; createComponentManager
                    // can be overridden, but it is only reached through this path.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        // Compares the activity found inside an existing wrapper with the new one and rejects any
        // mismatch with an IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        this.inject();
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View view);
}
