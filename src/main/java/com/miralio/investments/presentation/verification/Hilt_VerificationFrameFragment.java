/*
 * Hooks a bottom sheet dialog fragment into Hilt injection. On attach it wraps the host context in
 * a component-aware ContextWrapper, then injects the fragment once through
 * VerificationFrameComponent. That wrapper backs getContext and the layout inflater, so code and
 * views built from either can reach the fragment's component. A lazily built
 * FragmentComponentManager serves both componentManager and generatedComponent, and subclasses
 * supply the view binding.
 */
package com.miralio.investments.presentation.verification;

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
import unnamed.VerificationFrameComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_VerificationFrameFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BindingMvvmBottomSheetDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept afterwards, and getContext returns it in place of the
     * plain host context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in lazyComponentManager sees a manager fully
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read when the wrapper is first built; when true, getContext keeps returning the wrapper
     * after the host context has become null.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so that calls from both onAttach overloads inject only once.
     */
    private boolean injected = false;

    private final Object componentManagerLock = new Object();

    @NotNull
    @Override
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, View fragmentRoot);

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper; later attaches reuse it, which is why
            // onAttach(Activity) checks that the activity is unchanged.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix on, a detached fragment whose host context is null reports null rather than
        // the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested without an explicit factory can
        // be created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag flips before the injection call, so a later call is a no-op even if this
            // one throws.
            injected = true;
            ((VerificationFrameComponent) generatedComponent()).injectVerificationFrameFragment((VerificationFrameFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component-aware wrapper so that views inflated for this
        // fragment get a context that reaches its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is null, and the
            // second check stops two threads from each creating one.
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
        ContextWrapper wrappedContext = componentContext;
        // An existing wrapper is bound to the activity of the earlier attach, so attaching to a
        // different activity fails here instead of silently reusing it.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

}
