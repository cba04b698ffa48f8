/*
 * Wires Hilt injection into a bottom-sheet dialog fragment with view binding, for the concrete
 * CreatePostDialog. The attach callbacks first build a context wrapper from the host context, then
 * fetch the component from a FragmentComponentManager created on first use and inject the dialog a
 * single time. getContext and onGetLayoutInflater expose wrappers so the dialog's views see a
 * context tied to it, and view-model factories are obtained through Hilt. Because getContext
 * depends on state set during attach, it returns null before the first attach.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.news.trader;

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

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;
import unnamed.CreatePostDialogComponent;

/**
 * VB is forwarded to BaseBindingBottomSheetDialogFragment; no view-model type is involved at this
 * level.
 */
public abstract class Hilt_CreatePostDialog<VB extends ViewBinding> extends BaseBindingBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * A lazily created {@link ContextWrapper} returned by {@link #getContext()}.
     */
    private ContextWrapper componentContext;

    /**
     * Whether {@link #getContext()} goes on to the component context when the host context is null.
     */
    private boolean disableGetContextFix;

    /**
     * Lazily initialized; should be accessed using {@link #getOrCreateComponentManager()}.
     */
    private volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of componentManager in getOrCreateComponentManager.
    private final Object componentManagerLock = new Object();

    /**
     * Becomes true inside inject and never goes back, so re-attaching the same instance does not
     * inject again.
     */
    private boolean injected = false;

    /**
     * Wraps the host context the first time only; the flag is captured from that same host
     * context, so it carries no meaning until this has run.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Declared final so every caller reaches the component held by the single manager
        // instance.
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the flag false and no host, null is returned rather than a wrapper; once the flag
        // is true, the wrapper from an earlier attach outlives the host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default is passed to Hilt's DefaultViewModelFactories, and the factory it
        // returns is what this dialog uses for its view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set ahead of the component call so that a repeat call, even one arriving while
            // injection is under way, is skipped; the cast fails unless this instance is a
            // CreatePostDialog.
            injected = true;
            ((CreatePostDialogComponent) generatedComponent()).injectCreatePostDialog((CreatePostDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Host context must be attached before the wrapper is created from it, so the order of
        // these three steps matters.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's settings while swapping in a wrapper that carries this
        // dialog.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Lock taken only while the manager is still null; the second null check inside it makes
        // creation happen at most once per instance.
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
        // When a wrapper already exists, it must resolve to the activity now passed in; otherwise
        // the state check fails rather than letting the dialog keep a context from an earlier
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Implemented by the concrete dialog to produce its VB; the result must not be null.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View view);
}
