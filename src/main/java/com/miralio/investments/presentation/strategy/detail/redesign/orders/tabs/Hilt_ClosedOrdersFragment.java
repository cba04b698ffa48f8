/*
 * Wires a fragment base class into Hilt dependency injection for the closed-orders screen. On
 * attach it wraps the host context in a fragment-aware wrapper, lazily builds a
 * FragmentComponentManager, and injects the concrete ClosedOrdersFragment through
 * ClosedOrdersComponent at most once. Afterwards getContext returns that wrapper, and the layout
 * inflater and default view-model factory are replaced with versions tied to this fragment.
 * Subclasses supply only the view binding.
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
import unnamed.ClosedOrdersComponent;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ClosedOrdersFragment<
        VM extends BaseViewModel, VB extends ViewBinding>
    extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach or first non-null getContext and never cleared, so a later attach reuses
   * the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is built, which is what makes getContext return null before
   * attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in getOrCreateComponentManager sees a fully published
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), which both onAttach overloads call.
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
    // Runs at most once per instance, inside the lock in getOrCreateComponentManager, so an
    // override needs no locking of its own.
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists; the inner one
   * stops two racing threads from both creating one.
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
    // On a re-attach the stored wrapper must resolve to the same activity; a fragment kept across
    // activity recreation fails here with the message below instead of reusing a wrapper for the
    // old activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // Both steps follow super.onAttach, which sets the host context the wrapper and flag are read
    // from.
    initializeComponentContext();
    inject();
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so if injection throws, later attaches do not retry it.
      // The casts need the subclass to be ClosedOrdersFragment and the component to implement
      // ClosedOrdersComponent, otherwise a ClassCastException is thrown.
      injected = true;
      ((ClosedOrdersComponent) generatedComponent()).injectClosedOrdersFragment((ClosedOrdersFragment) this);
    }
  }

  @NotNull
  @Override
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View root);
}
