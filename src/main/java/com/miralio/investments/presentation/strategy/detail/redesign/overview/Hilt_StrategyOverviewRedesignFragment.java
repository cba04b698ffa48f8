/*
 * Hooks the strategy overview fragment base class into Hilt. During onAttach the host context is
 * wrapped, a FragmentComponentManager is created lazily, and the concrete
 * StrategyOverviewRedesignFragment is injected through StrategyOverviewRedesignComponent one time
 * at most. The stored wrapper is what getContext returns afterwards, and the inflater and default
 * view-model factory are replaced by fragment-aware ones. Subclasses must supply the view binding.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview;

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
import unnamed.StrategyOverviewRedesignComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_StrategyOverviewRedesignFragment<VM extends BaseViewModel, VB extends ViewBinding>
    extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by initializeComponentContext and reused on later attaches, since nothing
   * resets it.
   */
  private ContextWrapper componentContext;

  /**
   * Unset (false) until the wrapper exists, which lets getContext report null before attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile publication is what makes the lock-free fast path in getOrCreateComponentManager
   * correct.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when onAttach runs again or both overloads are called.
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
    // Every call goes through the lazily built manager, so there is one component per fragment
    // instance.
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
   * With two threads racing, only the one that finds the field still null inside the lock creates
   * the manager; the other returns that same instance.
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
    // A null wrapper means first attach; otherwise the wrapper must still map to the incoming
    // activity, or the state check fails.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Without the Activity check; the injected flag keeps a call that reaches both overloads to
    // one injection.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates with a new wrapper around this inflater, giving inflated views a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    // After attach the wrapper is returned, never the raw host context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass default factory and wraps it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Flag first, then injection, so an exception here leaves the fragment marked injected; a
      // subclass other than StrategyOverviewRedesignFragment, or a component lacking
      // StrategyOverviewRedesignComponent, makes the casts throw ClassCastException.
      injected = true;
      ((StrategyOverviewRedesignComponent) generatedComponent()).injectStrategyOverviewRedesignFragment((StrategyOverviewRedesignFragment) this);
    }
  }

  @NotNull
  @Override
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, View root);
}
