/*
 * Provides dependency injection for a fragment with a view model and a view binding, and injects
 * the concrete KycFragment via KycComponent. Either onAttach overload creates a cached context
 * wrapper first and then injects. Injection happens at most once per instance. The fragment
 * component manager is created lazily under a lock. The same wrapping is applied to the layout
 * inflater, so views inflated here resolve against this fragment.
 */
package com.miralio.investments.presentation.kyc;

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
import unnamed.KycComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_KycFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM,VB> implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile because the first null check happens outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call with a null componentContext creates the wrapper and reads the flag. Later
   * calls change nothing.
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

  /**
   * Double-checked locking keeps createComponentManager to one call even when threads race on
   * first access.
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public Context getContext() {
    // No plain context means null is returned, unless the flag captured earlier disables the
    // check, in which case the cached wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory, which is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Raised before the call, so repeated onAttach calls inject once. The cast through Object
      // fails at runtime unless this is a KycFragment.
      injected = true;
      ((KycComponent) generatedComponent()).injectKycFragment((KycFragment) (Object) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Setting up the wrapper before injection means getContext during injection returns it.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Since componentContext is never cleared, attaching again to a different activity throws
    // IllegalStateException. A first attach passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Subclasses build their binding here and must return a non-null one.
   */
  @Override
  @NotNull
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater,ViewGroup container,boolean attachToRoot,View view);

}
