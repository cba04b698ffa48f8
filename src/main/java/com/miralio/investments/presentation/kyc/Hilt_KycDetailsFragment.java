/*
 * Provides dependency injection for a fragment with a view model and a view binding, whose
 * concrete class is KycDetailsFragment, through KycDetailsComponent. Attaching wraps the host
 * context once, creates a single fragment component manager lazily, and injects the fragment once.
 * The cached wrapper in componentContext links getContext, injection and the activity check on
 * reattach. Views inflated by this fragment get a context wrapped the same way.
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
import unnamed.KycDetailsComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_KycDetailsFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM,VB> implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Read outside the lock in getOrCreateComponentManager, so it is volatile to publish the
   * finished manager safely.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Guarded by the null check, so the wrapper and the flag beside it are set once and then reused.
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
   * The first call creates the manager under componentManagerLock, and later calls return the
   * stored one without locking.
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
    // Returns null while the fragment's own context is null, unless the flag captured at first
    // wrap disables this, in which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory becomes the delegate of the returned factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // injected is set before injecting, so a second attach does nothing. The cast through Object
      // succeeds only if this object is a KycDetailsFragment.
      injected = true;
      ((KycDetailsComponent) generatedComponent()).injectKycDetailsFragment((KycDetailsFragment) (Object) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper comes first so that injection, and any getContext it triggers, sees it.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The cached wrapper is never reset, so attaching to an activity other than the one it wraps
    // throws IllegalStateException. With no wrapper yet, the check passes.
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
   * Concrete subclasses create their binding here and must not return null.
   */
  @Override
  @NotNull
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater,ViewGroup container,boolean attachToRoot,View view);

}
