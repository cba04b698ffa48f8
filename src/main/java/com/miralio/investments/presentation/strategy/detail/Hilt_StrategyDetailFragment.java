/*
 * Binds the strategy detail fragment to a Dagger Hilt component as soon as it attaches. On attach,
 * the host context is wrapped once in a component-aware ContextWrapper, and the fragment is
 * injected through StrategyDetailComponent, which is reached through a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory then
 * all hand out objects tied to that same component. Subclasses must be StrategyDetailFragment
 * instances and must build the view binding.
 */
package com.miralio.investments.presentation.strategy.detail;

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
import unnamed.StrategyDetailComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_StrategyDetailFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM,VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Returns the generated {@link GeneratedComponentManager} to be used by this fragment.
     */
    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false and the host context is null, so this
        // returns null; after detach the cached wrapper is returned only when the flag disables
        // the fix.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View savedInstanceState);

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Check if the dagger hilt view component manager wraps the input activity.
        Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");


        // The check above compares activities only once a wrapper exists, so re-attaching to the
        // same activity reuses the wrapper and a different activity fails.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings, but views inflated from it get a context bound
        // to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context contextWithoutComponentSet = super.getContext();
            // Uses super.getContext because the overridden getContext calls back into this method.
            componentContext = FragmentComponentManager.createContextWrapper(contextWithoutComponentSet, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the component call, so a second call from the other onAttach
        // overload or a nested call does nothing.
        if (!injected) {
            // The cast goes through Object because this generic type is not statically a
            // StrategyDetailFragment; any other runtime class throws ClassCastException.
            injected = true;
            ((StrategyDetailComponent) generatedComponent())
                    .injectStrategyDetailFragment((StrategyDetailFragment) (Object) this);
        }
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The unlocked check keeps later calls lock-free, and the locked re-check stops two
        // threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
