/*
 * Binds an MvvmBindingFragment subclass into Dagger Hilt. During attach it wraps the host context
 * in a fragment-bound ContextWrapper and then injects the concrete InvestmentActiveOrdersFragment,
 * at most once, through the component held by a lazily created FragmentComponentManager. That
 * wrapper is what getContext returns and what the layout inflater is cloned around. The default
 * ViewModel factory is delegated to Hilt's fragment factory, and building the view binding is left
 * to subclasses.
 */
package com.miralio.investments.presentation.investment.details.orders.active;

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
import unnamed.InvestmentActiveOrdersFragmentComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InvestmentActiveOrdersFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {

    /**
     * Only lazyComponentManager synchronizes on this, so a race on the first call still yields one
     * manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Set from the context present at the first initialization and never reset; onAttach(Activity)
     * relies on this to catch a reattach to a different activity.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the unsynchronized null check in lazyComponentManager sees a completely
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * False until initializeComponentContext has run, so getContext returns null before the first
     * attach whenever the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * One-shot guard for inject, which both onAttach overloads call.
     */
    private boolean injected = false;

    /**
     * Only the first call creates the wrapper and samples the fix flag; the null check turns every
     * later call into a no-op.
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
     * Example: before attach, super.getContext is null and the flag is false, so null is returned;
     * after attach every call yields the same cached wrapper.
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
     * Hilt's factory wraps the base factory as its delegate rather than dropping it.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag flips before the injection call, so a second or nested call skips the body.
        if (!injected) {
            injected = true;
            ((InvestmentActiveOrdersFragmentComponent) generatedComponent()).injectInvestmentActiveOrdersFragment((InvestmentActiveOrdersFragment) (Object) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base attach must run first so super.getContext is non-null for the wrapper, and
        // injection follows only once the wrapper exists.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapped context, so views inflated for this fragment
        // see the fragment-bound wrapper instead of the host context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Double-checked locking: when a manager exists the lock is never taken, and the check
     * repeated under the lock stops a waiting thread from overwriting a manager just created.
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
        // On the first attach componentContext is null, so the check passes; afterwards the
        // wrapper must lead back to the same activity instance or checkState throws with this
        // message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Stays abstract so the concrete fragment has to create its own binding, with the signature
     * the base class declares.
     */
    @Override
    @NotNull
    public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot, View rootView);
}
