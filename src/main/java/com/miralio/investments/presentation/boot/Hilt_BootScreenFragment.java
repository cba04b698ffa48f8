/*
 * Links the boot screen fragment, a plain BaseFragment subclass with no view binding, to its Hilt
 * component. It wraps the host context on attach, lazily builds the component manager and injects
 * BootScreenFragment once. getContext, the layout inflater and the view model factory all route
 * through Hilt's fragment helpers.
 */
package com.miralio.investments.presentation.boot;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.miralio.presentation.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.BootScreenComponent;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings("ALL")
public abstract class Hilt_BootScreenFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initializeComponentContext and reused for the rest of this instance's life.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so a manager created under the lock is seen complete by threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injection starts, so overlapping onAttach calls inject only once.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // With the flag off, a null base context gives null; with it on, the existing wrapper is
    // returned even without a base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Stops a second attach to a different activity from reusing the old wrapper.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // The cast needs the runtime object to be a BootScreenFragment, or it throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((BootScreenComponent) generatedComponent()).injectBootScreenFragment((BootScreenFragment) (Object) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Locks only while the manager is absent; the inner recheck keeps concurrent first callers to
    // a single instance.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from BaseFragment becomes the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
