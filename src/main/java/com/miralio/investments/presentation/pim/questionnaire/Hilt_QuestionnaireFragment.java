/*
 * Adds Hilt dependency injection to a bottom-sheet dialog fragment, with its component built on
 * demand by a FragmentComponentManager. When the dialog attaches, the host context is wrapped once
 * and the concrete QuestionnaireFragment is injected only once. getContext returns that wrapper,
 * and the layout inflater is cloned into another wrapper so inflated views can find the component.
 * View models are created through a factory wrapping the superclass one, while binding creation is
 * left abstract for the subclass.
 */
package com.miralio.investments.presentation.pim.questionnaire;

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
import androidx.viewbinding.ViewBinding;
import unnamed.QuestionnaireFragmentComponent;
import androidx.lifecycle.ViewModelProvider;

/**
 * inject casts this to QuestionnaireFragment, so any other runtime class fails with a
 * ClassCastException on attach.
 */
public abstract class Hilt_QuestionnaireFragment<VB extends ViewBinding, VM extends BaseViewModel> extends StyledBottomSheetBindingDialogFragment<VB, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so the lock-free first read in getOrCreateComponentManager sees a complete manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps the two onAttach overloads, both run during one attach, from injecting twice.
     */
    private boolean injected = false;

    /**
     * The first call fixes the wrapper and the flag; later calls change neither.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
        // A detached dialog has no base context, so null is returned, unless the flag read at
        // first wrapping disables this.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is raised first, so a re-entrant onAttach returns without injecting.
            this.injected = true;
            ((QuestionnaireFragmentComponent) this.generatedComponent()).injectQuestionnaireFragment((QuestionnaireFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Injection happens straight after super.onAttach, so fields are ready when subclass
        // attach code continues.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper context through which this dialog's component can be found.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            // Only one thread creates the manager; the inner null check catches a thread that lost
            // the race.
            synchronized (object) {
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
        ContextWrapper contextWrapper = this.componentContext;
        // Throws when an earlier attach left a wrapper whose activity is not the new one, as with
        // a retained dialog after recreation; the first attach has no wrapper and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * The concrete dialog must build the binding, declared non-null.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View view);
}
