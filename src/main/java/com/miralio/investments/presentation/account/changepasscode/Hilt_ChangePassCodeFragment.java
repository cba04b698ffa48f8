/*
 * Connects the change-passcode fragment to its Hilt component. The host context is wrapped on
 * attach, the component manager is made lazily, and ChangePassCodeFragment receives its members on
 * the first attach only. Contexts and inflaters handed out by the fragment are wrapped so they are
 * linked to it, and the default view model factory passes through Hilt's fragment factory.
 */
package com.miralio.investments.presentation.account.changepasscode;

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

import unnamed.ChangePassCodeComponent;
import androidx.viewbinding.ViewBinding;
import unnamed.BaseViewModel;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings("ALL")
public abstract class Hilt_ChangePassCodeFragment<VM extends BaseViewModel, VB extends ViewBinding>
    extends MvvmBindingFragment<VM, VB>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile pairs with the lock below: the field is written only while holding the lock, and
   * other threads can read it without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true, it stays true for the life of the instance, so reattaching the same fragment does
   * not inject again.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, the flag is still false and the base context is null, so callers get null
    // rather than a half-made wrapper.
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
      // Taken from the same host context as the wrapper, in the same call, so both reflect the
      // first attachment.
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
    // Compares the activity behind the existing wrapper with the new one, and refuses a switch of
    // host.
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
    // The clone carries a context wrapper linked to this fragment, so views inflated through it
    // receive that wrapper rather than the bare activity context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // The double cast assumes this instance is a ChangePassCodeFragment; otherwise it throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((ChangePassCodeComponent) generatedComponent()).injectChangePassCodeFragment((ChangePassCodeFragment) (Object) this);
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
    // Double-checked creation: after the first build, callers return without locking, and the
    // retest under the lock prevents a second build.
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
    // The superclass default factory is handed to Hilt's fragment factory, which wraps it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Redeclared abstract, so every subclass must build its own binding; the result is marked as
   * never null.
   */
  @Override
  @NotNull
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater,
      ViewGroup container,
      boolean attachToParent,
      View view);
}
