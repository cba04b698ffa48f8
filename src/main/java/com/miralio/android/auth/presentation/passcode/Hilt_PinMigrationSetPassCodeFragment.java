/*
 * Adds Hilt injection to BaseSetPassCodeFragment for PinMigrationSetPassCodeFragment, keeping the
 * PassCodeViewModel type parameter. Attaching builds a context wrapper once and then injects the
 * subclass. Injection uses the component of a FragmentComponentManager that is created lazily and
 * shared. getContext, the layout inflater and the ViewModel factory all route through that same
 * component.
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

import unnamed.PinMigrationSetPassCodeFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PinMigrationSetPassCodeFragment<VM extends PassCodeViewModel> extends BaseSetPassCodeFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Once set, it is never cleared, so it outlives detach and is what a re-attach is checked
   * against.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, because obtainComponentManager reads it outside the synchronized block.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run across both onAttach overloads and repeated attaches.
   */
  private boolean injected = false;

  /**
   * False by default, and only set from the host context at the first wrapper creation.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper ties the host context to this fragment so lookups through it can find the
      // fragment's component.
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
    // When detached and the fix flag is enabled, null is returned rather than the stale wrapper.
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
      // The flag is set first, so a failing or re-entrant injection is never attempted again. The
      // cast throws ClassCastException if this is not a PinMigrationSetPassCodeFragment.
      injected = true;
      ((PinMigrationSetPassCodeFragment_GeneratedInjector) generatedComponent()).injectPinMigrationSetPassCodeFragment((PinMigrationSetPassCodeFragment) this);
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
    // Each call clones the superclass inflater rather than changing it, and installs a context
    // that wraps this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager obtainComponentManager() {
    if (componentManager == null) {
      // Only the thread that first finds the field null takes the lock. The inner check stops a
      // second manager from being created.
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
    // Requires the same activity as the existing wrapper on every later attach, and throws
    // IllegalStateException otherwise.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
