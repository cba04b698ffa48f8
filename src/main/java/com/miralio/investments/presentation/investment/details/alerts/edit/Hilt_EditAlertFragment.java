/*
 * Connects a fragment built on BindingMvvmBottomSheetDialogFragment to Dagger Hilt. On attach it
 * wraps the host context in a fragment-bound ContextWrapper and then injects the concrete
 * EditAlertFragment, at most once, through the component from a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper instead of
 * the raw context. The default ViewModel factory is routed through Hilt's fragment factory.
 * Subclasses still have to supply the view binding.
 */
package com.miralio.investments.presentation.investment.details.alerts.edit;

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
import unnamed.EditAlertFragmentComponent;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_EditAlertFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BindingMvvmBottomSheetDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Monitor used only by lazyComponentManager, so that threads racing on the first call end up
     * sharing one manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Built from the context seen at the first initialization and never reset, which is why
     * onAttach(Activity) rejects a later attach to another activity.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked first read in lazyComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until initializeComponentContext runs, so before the first attach getContext
     * returns null whenever the base fragment has no context.
     */
    private boolean disableGetContextFix;
    /**
     * Makes inject one-shot even though both onAttach overloads call it.
     */
    private boolean injected = false;

    /**
     * The null check makes repeat calls no-ops: only the first call wraps the context and samples
     * the fix flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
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

    /**
     * Before attach the base context is null and the flag is still false, so the result is null;
     * once initialized, every call returns the same wrapper object.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Hilt's factory is given the base factory as its delegate rather than replacing it outright.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injection call, so a second or re-entrant call returns
        // without injecting twice.
        if (!injected) {
            injected = true;
            ((EditAlertFragmentComponent) generatedComponent()).injectEditAlertFragment((EditAlertFragment) (Object) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Order matters: the base attach is what gives super.getContext a value for
        // initializeComponentContext to wrap, and injection runs only after that.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context means views inflated for this fragment see the
        // fragment-bound wrapper rather than the plain host context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Double-checked locking: the unlocked read skips the monitor once a manager exists, and the
     * second read under the lock stops a waiting thread from replacing the manager another thread
     * just made.
     */
    public final FragmentComponentManager lazyComponentManager() {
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
        // On the first attach componentContext is null and the check passes; on a later attach the
        // wrapper's activity must be the very same instance, or checkState throws with this
        // message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Kept abstract so the concrete fragment must build its own binding; the signature matches the
     * one declared by the base class.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, View rootView);
}
