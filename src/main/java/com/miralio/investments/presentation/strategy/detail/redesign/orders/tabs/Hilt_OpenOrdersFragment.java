/*
 * Provides the Hilt injection base for the open-orders fragment. Attaching wraps the host context,
 * creates a FragmentComponentManager on first use, and injects the concrete OpenOrdersFragment
 * through OpenOrdersComponent no more than once. From then on getContext hands out the wrapper,
 * while the inflater and default view-model factory are swapped for fragment-bound versions.
 * Concrete subclasses only have to create their view binding.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.orders.tabs;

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
import unnamed.OpenOrdersComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_OpenOrdersFragment<VM extends BaseViewModel, VB extends ViewBinding>
    extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Fragment-bound wrapper of the host context; once set it is kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context together with the wrapper; before that it is false.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one pass even when both onAttach overloads run.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  /**
   * Creates the component manager. This method can be overridden if the subclass needs to build its
   * own component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The first null check avoids locking after creation; the second, under componentManagerLock,
   * stops two threads from each calling createComponentManager.
   */
  public final FragmentComponentManager getOrCreateComponentManager() {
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
    ContextWrapper wrappedContext = componentContext;
    // Fails with the message below if a re-attach comes from an activity other than the one the
    // stored wrapper belongs to, as happens with a retained fragment.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload, minus the same-activity check.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on every call, and the cloned inflater uses it, so views it inflates
    // see this fragment's context instead of the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and disableGetContextFix is still false,
    // so the result is null rather than a wrapper around nothing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    // Callers get the wrapper, not the host itself, so casting the result straight to an Activity
    // throws.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Marked done before the call, so a failing injection is not attempted again; the casts
      // throw ClassCastException unless the subclass is OpenOrdersFragment and the component
      // implements OpenOrdersComponent.
      injected = true;
      ((OpenOrdersComponent) generatedComponent()).injectOpenOrdersFragment((OpenOrdersFragment) this);
    }
  }

  @NotNull
  @Override
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View root);
}
