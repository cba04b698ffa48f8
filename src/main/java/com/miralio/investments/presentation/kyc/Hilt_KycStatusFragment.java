/*
 * Provides dependency injection for a fragment with a view model and a view binding, and injects
 * the concrete KycStatusFragment through KycStatusComponent. Attaching caches a wrapped context
 * and triggers a one-time injection. The component comes from a fragment component manager that is
 * created lazily and only once. The cached wrapper also answers getContext and guards against
 * reattaching to another activity. The layout inflater is rewrapped so inflated views can reach
 * the component.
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
import unnamed.KycStatusComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_KycStatusFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM,VB> implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile since the first check in getOrCreateComponentManager reads it without holding the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The null guard means the wrapper and the flag are set on the first call only.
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
   * Locking happens only on the first, null path, and the repeated check inside keeps
   * createComponentManager to one call.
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
    // Returns null while there is no plain context, unless the flag stored at first wrap turns
    // this check off, in which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is the delegate inside the returned factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag goes up before the call, so injection runs once across both onAttach overloads.
      // The cast through Object fails at runtime unless this is a KycStatusFragment.
      injected = true;
      ((KycStatusComponent) generatedComponent()).injectKycStatusFragment((KycStatusFragment) (Object) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created first, so getContext during injection returns it.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // componentContext persists, so attaching to a different activity throws
    // IllegalStateException, while a first attach passes with a null field.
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
   * Each concrete subclass creates its binding here and must return a non-null one.
   */
  @Override
  @NotNull
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater,ViewGroup container,boolean attachToRoot,View view);

}
