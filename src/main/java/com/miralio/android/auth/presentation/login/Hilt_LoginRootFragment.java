/*
 * Adds Hilt injection to a BlankNavigationFragment for LoginRootFragment. The first attach or
 * getContext call wraps the host context. Both onAttach overloads then inject the subclass at most
 * once, using the component of a lazily created FragmentComponentManager. The same manager is
 * returned by componentManager and backs generatedComponent, so all callers share one component.
 */
package com.miralio.android.auth.presentation.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.miralio.presentation.mvvm.navigation.BlankNavigationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.LoginRootFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LoginRootFragment extends BlankNavigationFragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily and then fixed. Later changes to the host context are not reflected here.
   */
  private ContextWrapper componentContext;

  /**
   * Read without the lock on the fast path, which is why it is volatile.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock object, so synchronization here cannot clash with anything locking on the
   * fragment itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read by getContext to decide whether a detached fragment returns null or its cached wrapper.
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
    // Asks for the manager first, so a component is built on demand even if no attach has happened
    // yet.
    return obtainComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first initialization the flag is false, so a fragment that was never attached
    // always gets null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories, which returns the factory
    // actually used for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Marked done before injecting, so the second onAttach overload does nothing. The cast
      // through Object throws ClassCastException unless this is a LoginRootFragment.
      injected = true;
      ((LoginRootFragment_GeneratedInjector) generatedComponent()).injectLoginRootFragment((LoginRootFragment) (Object) this);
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
    // The wrapper placed around the inflater lets views created from it look up this fragment's
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager obtainComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Runs at most once per instance, under the lock. Overriding createComponentManager
          // changes what is stored here.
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
    // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
    // different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
