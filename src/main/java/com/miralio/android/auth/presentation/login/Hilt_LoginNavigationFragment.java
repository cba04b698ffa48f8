/*
 * Adds Hilt injection to a BaseNavigationFragment for LoginNavigationFragment. Attaching wraps the
 * host context a single time and then injects the subclass through a component that is built once
 * and cached. getContext and the layout inflater both go through this fragment's component. The
 * resId constructor argument is passed straight to the superclass.
 */
package com.miralio.android.auth.presentation.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.miralio.presentation.BaseNavigationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.LoginNavigationFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LoginNavigationFragment extends BaseNavigationFragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the one wrapper built from the first non-cached host context. It is kept for the
   * fragment's lifetime and later attaches reuse it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so a thread that sees it non-null also sees the manager fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against double injection, because both onAttach overloads call inject.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  /**
   * No no-argument constructor is declared, so subclasses must pass resId, which goes to
   * BaseNavigationFragment unchanged.
   */
  public Hilt_LoginNavigationFragment(int resId) {
    super(resId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The null check above makes this run only once. A second onAttach call leaves the existing
      // wrapper and flag as they are.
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
    // Returning null here keeps the usual meaning that a detached fragment has no context. Only
    // the disabled fix flag keeps handing out the cached wrapper.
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
      // The flag is set before the injector call, so a re-entrant call cannot inject twice. If the
      // call throws, it is not retried. A non-LoginNavigationFragment instance fails the cast with
      // ClassCastException.
      injected = true;
      ((LoginNavigationFragment_GeneratedInjector) generatedComponent()).injectLoginNavigationFragment((LoginNavigationFragment) this);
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
    // Cloning keeps the original inflater's settings and swaps in a context that wraps this
    // fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager obtainComponentManager() {
    // The check is repeated inside the lock so two threads racing here still create just one
    // manager.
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
    // Once a wrapper exists, attaching to a different activity fails this check with
    // IllegalStateException. A new host would otherwise keep the old wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
