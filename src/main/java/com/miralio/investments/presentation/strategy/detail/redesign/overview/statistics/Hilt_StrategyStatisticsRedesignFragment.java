/*
 * Connects the strategy statistics fragment base class to Hilt. Attaching wraps the host context
 * in a fragment-aware wrapper, builds a FragmentComponentManager on demand, and injects the
 * concrete StrategyStatisticsRedesignFragment through StrategyStatisticsRedesignComponent no more
 * than once. Afterwards getContext yields that wrapper, and the layout inflater and default
 * view-model factory are exchanged for versions bound to this fragment. Only the view binding is
 * left to subclasses.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics;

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
import unnamed.StrategyStatisticsRedesignComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_StrategyStatisticsRedesignFragment<VM extends BaseViewModel, VB extends ViewBinding>
    extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Holds the wrapper for the fragment's whole lifetime, because it is set once and never reset.
   */
  private ContextWrapper componentContext;

  /**
   * Computed from the host context when the wrapper is built; false before then, so getContext
   * returns null before attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a thread taking the unlocked path never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Does nothing once the wrapper exists, so both fields reflect the first context seen.
   */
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
    // Called at most once per instance, from within the lock, so an override needs no
    // synchronization of its own.
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking over componentManagerLock; once the field is set, calls return it
   * without locking.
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
    // On a repeat attach from a different activity this fails with the message below instead of
    // keeping a wrapper bound to the earlier activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // Runs after super.onAttach, which supplies the host context that the wrapper and flag are
    // derived from.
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
    // Each call creates a new wrapper for the cloned inflater, so views inflated through it
    // resolve to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Example: called before attach, super.getContext() is null and the flag is still false, so
    // the method returns null and builds no wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed in and wrapped by Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first means a thrown injection error is never retried; the casts require
      // a StrategyStatisticsRedesignFragment subclass and a component implementing
      // StrategyStatisticsRedesignComponent, else ClassCastException.
      injected = true;
      ((StrategyStatisticsRedesignComponent) generatedComponent())
          .injectStrategyStatisticsRedesignFragment((StrategyStatisticsRedesignFragment) this);
    }
  }

  /**
   * Redeclared abstract so each concrete fragment still supplies its own binding, which must be
   * non-null.
   */
  @NotNull
  @Override
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View root);
}
