/*
 * Connects PinLockFragment to Hilt injection on top of MvvmBindingFragment. On attach it wraps the
 * host context once and builds a single FragmentComponentManager on first use. It then uses that
 * manager's component to inject the PinLockFragment subclass. getContext returns the same wrapped
 * context, and a wrapper around this fragment is also placed around the layout inflater. Concrete
 * subclasses still have to supply the view binding.
 */
package com.miralio.android.auth.presentation.lockscreen.pinlock;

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
import unnamed.PinLockFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PinLockFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Created once, on the first attach or getContext call, and never replaced afterwards, so every
   * later caller gets this same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first read in obtainComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so whichever onAttach overload comes first injects and the other
   * one skips.
   */
  private boolean injected = false;

  /**
   * Stays false until initializeComponentContext first runs, which decides what getContext returns
   * for a detached fragment.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns a component manager for this Hilt {@link Fragment}.
   */
  public GeneratedComponentManager componentManager() {
    return obtainComponentManager();
  }

  /**
   * Creates and returns an instance of {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** @return The generated component for this {@link Fragment}. */
  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the flag is disabled; in that case the wrapper
    // cached by the earlier attach keeps being returned.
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
      // The cast to PinLockFragment goes through Object and throws ClassCastException if this
      // instance is some other subclass.
      injected = true;
      ((PinLockFragment_GeneratedInjector) generatedComponent()).injectPinLockFragment((PinLockFragment) (Object) this);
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context that wraps this fragment, so view-level
    // injection can reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager obtainComponentManager() {
    if (componentManager == null) {
      // Double-checked locking means only one thread calls createComponentManager, and every later
      // call returns that instance without locking.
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
    // If a wrapper already exists, the new activity must be the one it was built from, or an
    // IllegalStateException is thrown; the wrapper is never rebuilt.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Redeclared abstract with a non-null return, so a concrete subclass must build the binding;
   * this class never creates one.
   */
  @Override
  @NotNull
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, View view);
}
