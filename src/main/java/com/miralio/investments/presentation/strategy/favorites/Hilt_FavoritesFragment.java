/*
 * Wires the favorites fragment, built on MvvmBindingFragment, into Hilt dependency injection.
 * Attaching wraps the host context in a Hilt context wrapper and then injects the fragment once,
 * through the component of a lazily created FragmentComponentManager. That wrapper is what
 * getContext returns. Layout inflaters and the default ViewModel factory are also routed through
 * Hilt, so inflated views and ViewModels can draw on this fragment's component.
 */
package com.miralio.investments.presentation.strategy.favorites;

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
import unnamed.FavoritesFragmentComponent;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FavoritesFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
    
    private ContextWrapper componentContext;
    
    /**
     * Volatile so that the double-checked creation in getOrCreateComponentManager hands other
     * threads a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private boolean injected = false;
    
    private boolean disableGetContextFix;
    
    /**
     * The body runs only while no wrapper exists, so the flag and the wrapper both come from the
     * first host context seen.
     */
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
        // While the fix is active, a detached fragment reports null instead of the cached wrapper;
        // with the fix disabled, the wrapper is still returned after detachment.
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
            // The flag is set before injecting, so later calls from either onAttach overload do
            // nothing; the cast fails at run time unless this instance is a FavoritesFragment.
            injected = true;
            ((FavoritesFragmentComponent) this.generatedComponent()).injectFavoritesFragment(((FavoritesFragment) this));
        }
    }
    
    @Override
    public void onAttach(Context context) {
        // Super runs first so that the host context exists before the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone see a context that carries this fragment, which lets them
        // reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public final FragmentComponentManager getOrCreateComponentManager() {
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
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, which is what a retained fragment would hit.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        this.inject();
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View view);
}
