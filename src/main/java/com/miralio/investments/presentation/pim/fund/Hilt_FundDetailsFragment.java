/*
 * Wires a view-binding MVVM fragment into Hilt. Attaching creates a context wrapper that links to
 * this fragment's Dagger component and then injects the fragment exactly once. componentManager(),
 * generatedComponent() and inject() all go through one component manager, which is created lazily
 * under a lock. getContext() hands out the wrapper made on first use. In both onAttach overloads,
 * context setup runs before injection.
 */
package com.miralio.investments.presentation.pim.fund;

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
import unnamed.FundDetailsFragmentComponent;
import unnamed.BaseViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_FundDetailsFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Holds the wrapper returned by getContext(); after its first creation it is reused as is.
     */
    private ContextWrapper componentContext;

    /**
     * The volatile read pairs with the locked write in lazyComponentManager() so other threads
     * never see a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Prevents repeat injection when attach callbacks run more than once.
     */
    private boolean injected = false;

    /**
     * Remains false until initialization, so a fragment with no host context gets null from
     * getContext().
     */
    private boolean disableGetContextFix;

    public Hilt_FundDetailsFragment() {
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

    @Override
    public Context getContext() {
        // Returns null early instead of wrapping a null context, unless the flag was set to
        // disable this check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FundDetailsFragmentComponent) generatedComponent()).injectFundDetailsFragment((FundDetailsFragment) this);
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
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that layouts inflated for this fragment can reach its
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Lazily creates the manager once; concurrent first callers are serialized on
     * componentManagerLock.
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

    /**
     * On re-attach, requires that the existing wrapper belong to the same activity, failing
     * through checkState otherwise. When no wrapper exists, the check always passes.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Each concrete subclass implements this to inflate its own binding of type VB.
     */
    @NotNull
    @Override
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View view);
}
