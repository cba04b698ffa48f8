/*
 * Lets the suggested-strategies bottom sheet receive Hilt dependencies through its
 * BindingMvvmBottomSheetDialogFragment base. Attachment builds a Hilt context wrapper from the
 * host context, and the fragment is then injected exactly once via the component of a
 * FragmentComponentManager that is created lazily and thread-safely. getContext serves the wrapper
 * while the host context exists. Inflaters are cloned around a fragment-bound wrapper, and the
 * default ViewModel factory is wrapped, so both views and ViewModels resolve against this
 * fragment's component.
 */
package com.miralio.investments.presentation.strategy.suggested;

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
import androidx.viewbinding.ViewBinding;
import unnamed.SuggestedStrategiesFragmentComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SuggestedStrategiesFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BindingMvvmBottomSheetDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {
    
    private ContextWrapper componentContext;
    
    /**
     * Read without the lock on the fast path, which is why it is volatile.
     */
    private volatile FragmentComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private boolean injected = false;
    
    private boolean disableGetContextFix;
    
    private void initializeComponentContext() {
        // Null-guarded so that repeated attaches or getContext calls reuse the first wrapper and
        // flag instead of rebuilding them.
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
        // A null host context with the fix active yields null; otherwise the call may build the
        // wrapper lazily before returning it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the superclass factory to delegate to, so ViewModels without Hilt setup are
        // created as before.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public void inject() {
        if (!injected) {
            injected = true;
            ((SuggestedStrategiesFragmentComponent) this.generatedComponent()).injectSuggestedStrategiesFragment(((SuggestedStrategiesFragment) (Object) this));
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
        // Cloning keeps the original inflater's settings while swapping in a context that exposes
        // this fragment to inflated views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    public final FragmentComponentManager getOrCreateComponentManager() {
        // Once the manager is set, callers return without locking; before that, the locked recheck
        // ensures only one manager is created.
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
        // A retained fragment reattached to a new activity fails this check with an
        // IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        this.inject();
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View view);
}
