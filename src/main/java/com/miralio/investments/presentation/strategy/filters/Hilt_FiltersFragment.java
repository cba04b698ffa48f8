/*
 * Connects the filters bottom sheet, built on BindingMvvmBottomSheetDialogFragment, to Hilt. The
 * first attach or getContext call builds a Hilt wrapper around the host context. Both onAttach
 * overloads then inject the fragment a single time, using the component held by a
 * FragmentComponentManager that is created on demand under a lock. The same manager supplies
 * generatedComponent. The inflater and the default ViewModel factory are wrapped so that views and
 * ViewModels can obtain dependencies from this fragment's component.
 */
package com.miralio.investments.presentation.strategy.filters;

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

import unnamed.BaseViewModel;
import unnamed.FiltersFragmentComponent;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FiltersFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BindingMvvmBottomSheetDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {
    
    /**
     * Built from the first non-null host context and kept for the fragment's lifetime; getContext
     * returns it instead of the raw host context.
     */
    private ContextWrapper componentContext;
    
    private volatile FragmentComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private boolean injected = false;
    
    /**
     * Defaults to false until the wrapper is built, so getContext keeps returning null for a
     * detached fragment unless the Hilt flag turns that behaviour off.
     */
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays the fallback; Hilt's wrapper adds injection for ViewModels
        // that ask for it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public void inject() {
        if (!injected) {
            injected = true;
            ((FiltersFragmentComponent) this.generatedComponent()).injectFiltersFragment(((FiltersFragment) (Object) this));
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public final FragmentComponentManager getOrCreateComponentManager() {
        // The first check avoids taking the lock after creation. The second check, made under the
        // lock, keeps two racing callers from each building a manager.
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
        final ContextWrapper contextWrapper = componentContext;
        // A null wrapper means this is the first attach and passes the check. A later attach must
        // come from the same activity, otherwise an IllegalStateException is raised.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        this.inject();
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View view);
}
