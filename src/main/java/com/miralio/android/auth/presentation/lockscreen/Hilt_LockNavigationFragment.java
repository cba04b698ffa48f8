/*
 * Wires Hilt dependency injection into LockNavigationFragment. On attach it wraps the host context
 * in a component context, then injects once through the component of a lazily created
 * FragmentComponentManager. getContext and the layout inflater both hand out the wrapped context,
 * so inflated views can reach the fragment's component. The injected flag and the double-checked
 * manager keep repeated attaches from injecting twice.
 */
package com.miralio.android.auth.presentation.lockscreen;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import unnamed.LockNavigationFragmentComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LockNavigationFragment extends BaseNavigationFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or getContext call and then kept; later attaches reuse it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile, so the double-checked lazy set-up in componentManager() publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LockNavigationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper. After a re-attach the old wrapper stays, and
      // onAttach(Activity) requires that it belongs to the same activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()
);
    }
  }

  // A detached fragment returns null unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the fix disabled, a detached fragment can still return the wrapper built on an earlier
    // attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated here reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initialization, so the check sees the wrapper from an earlier attach, if there
    // was one.
    ContextWrapper wrappedContext = componentContext;
    // A re-attach must happen within the same activity.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an activity. The
    // injected flag keeps that second path from injecting again.
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this fragment can receive Hilt
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two threads from both creating a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    // Overridable factory; componentManager() calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does nothing.
      injected = true;
      LockNavigationFragmentComponent injector = ((LockNavigationFragmentComponent) generatedComponent());
      // Requires the concrete instance to be a LockNavigationFragment; any other subclass throws
      // ClassCastException here.
      injector.injectLockNavigationFragment((LockNavigationFragment) this);
    }
  }
}
