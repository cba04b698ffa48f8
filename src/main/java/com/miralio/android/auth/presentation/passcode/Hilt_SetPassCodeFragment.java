/*
 * Adds Hilt injection to BaseSetPassCodeFragment for SetPassCodeFragment. On attach it creates a
 * context wrapper just once and then injects the subclass a single time. The component for
 * injection comes from one FragmentComponentManager, built lazily with double-checked locking.
 * That manager also supplies getContext, inflater contexts and the ViewModel factory.
 */
package com.miralio.android.auth.presentation.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.SetPassCodeFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SetPassCodeFragment<VM extends PassCodeViewModel> extends BaseSetPassCodeFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Filled on first use and kept, so getContext returns this same object while the fragment stays
   * attached.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the lock-free null check in obtainComponentManager is sound.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Reaches true after the first inject call and is never reset, so the fragment is injected only
   * once in its lifetime.
   */
  private boolean injected = false;

  /**
   * Taken from the host context when the wrapper is first made. It controls what getContext
   * returns after detach.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper is made before inject runs in both onAttach overloads, so injection always has
      // a host context to work from.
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
    // If the superclass has no context and the fix flag is enabled, this returns null instead of a
    // wrapper around a departed host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories receives the superclass factory and decides which factory this
    // fragment's ViewModels use.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Flips before the injector call, so a second attach callback or a re-entrant call skips
      // injection. A non-SetPassCodeFragment instance fails the cast with ClassCastException.
      injected = true;
      ((SetPassCodeFragment_GeneratedInjector) generatedComponent()).injectSetPassCodeFragment((SetPassCodeFragment) this);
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
    // Views inflated through the clone see a context wrapping this fragment instead of the plain
    // host context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager obtainComponentManager() {
    if (componentManager == null) {
      // The lock is only taken while the manager is missing. After that, reads go through the
      // volatile field alone.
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
    // A fragment that already holds a wrapper may only re-attach to that wrapper's activity;
    // otherwise an IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
