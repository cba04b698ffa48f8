/*
 * Adds Hilt dependency injection to a view-model fragment with view binding, for its concrete
 * subclass StrategyNewsInvestorFragment. On attach, the fragment wraps the host context together
 * with itself. It then asks a lazily built FragmentComponentManager for its component and injects
 * the subclass once. getContext and the layout inflater both hand out context wrappers, and the
 * default view-model factory goes through Hilt. The wrapper, the flag read with it and the
 * injected marker are per-instance state that the attach callbacks set before the other methods
 * depend on them.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.news.investor;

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

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;
import unnamed.StrategyNewsInvestorComponent;
import unnamed.BaseViewModel;

/**
 * VM and VB pass straight through to MvvmBindingFragment; this class adds only the injection
 * wiring around it.
 */
public abstract class Hilt_StrategyNewsInvestorFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Read only when the wrapper is first built, so until then it stays false and getContext
     * returns null whenever the host context is null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in getOrCreateComponentManager sees a fully constructed
     * manager that another thread published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_StrategyNewsInvestorFragment() {
        componentManagerLock = new Object();
        // Starts false so the first attach performs the injection.
        injected = false;
    }

    /**
     * Builds the wrapper only once; later calls keep the first wrapper even if the host context
     * changed, which is what onAttach(Activity) checks for.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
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
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is still false, so null
        // comes back; after a detach with the fix disabled, the wrapper from the earlier attach is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's DefaultViewModelFactories, which returns the factory
        // used for view models requested from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The marker is set before the component call, so a second call from the other onAttach
        // overload does nothing; the cast assumes the running instance is a
        // StrategyNewsInvestorFragment.
        if (!injected) {
            injected = true;
            ((StrategyNewsInvestorComponent) generatedComponent())
                    .injectStrategyNewsInvestorFragment((StrategyNewsInvestorFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the host context exists before the wrapper is built from it; if the
        // framework calls onAttach(Activity) from inside, the two steps below find their work
        // already done.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built around the base inflater, and the clone carries it, so views
        // inflated for this fragment get a context tied to the fragment.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each creating one.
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
        // Passes when no wrapper exists yet or the existing one leads back to this same activity;
        // a fragment re-attached to a new activity while holding the old wrapper fails here with
        // the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    /**
     * The concrete subclass builds its VB from these arguments and must not return null.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View view);
}
