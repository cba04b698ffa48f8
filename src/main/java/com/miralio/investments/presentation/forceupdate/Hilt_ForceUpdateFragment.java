/*
 * Hooks a view-binding fragment into Hilt so its dependencies are injected when it attaches to a
 * host. Both onAttach overloads first wrap the host context, then call inject, which gets the
 * component from a lazily built FragmentComponentManager and injects at most once. getContext, the
 * layout inflater and the view-model factory all hand out Hilt-aware versions built from the same
 * per-instance state.
 */
package com.miralio.investments.presentation.forceupdate;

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
import unnamed.ForceUpdateComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ForceUpdateFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Stays false until initializeComponentContext reads it from the host context, so before the
     * first attach getContext returns null when the host context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in getOrCreateComponentManager sees a manager published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Shared by both onAttach overloads through inject, so only the first attach injects.
     */
    private boolean injected = false;

    public Hilt_ForceUpdateFragment() {
    }

    /**
     * No-op once the wrapper exists, so getContext and repeated attaches keep the first wrapper.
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
        // With no host context and the flag false, null is returned like a plain fragment; with
        // the flag true, any wrapper kept from an earlier attach is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * The cast requires the concrete class to be ForceUpdateFragment, otherwise a
     * ClassCastException is thrown; the flag is set before the call, so a failed injection is not
     * retried.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ForceUpdateComponent) this.generatedComponent()).injectForceUpdateFragment((ForceUpdateFragment) (Object) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs after super.onAttach so that super.getContext already returns the new host when the
        // wrapper is built.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater myLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the wrapped context, from which Hilt can reach this
        // fragment's component.
        return myLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(myLayoutInflater, this));
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent, View view);

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                // Second check under the lock stops two threads that both saw null from creating
                // two managers.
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
        // An existing wrapper must belong to the activity now attaching, so reattaching this
        // instance to a different activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
