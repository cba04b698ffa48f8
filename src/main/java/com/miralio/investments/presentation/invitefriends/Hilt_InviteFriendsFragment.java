/*
 * Provides dependency injection for a fragment with a view model and a view binding, and injects
 * the concrete InviteFriendsFragment through InviteFriendsComponent. At attach it creates and
 * caches a context wrapper. It then lazily creates one fragment component manager and asks its
 * component to inject the fragment, at most once. getContext returns the cached wrapper rather
 * than the raw host context. The layout inflater is cloned over a wrapper so inflated views can
 * reach this fragment's component.
 */
package com.miralio.investments.presentation.invitefriends;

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
import unnamed.InviteFriendsComponent;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InviteFriendsFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM,VB> implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile because getOrCreateComponentManager reads it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Keeps the first wrapper: once componentContext is non-null, later calls neither rewrap nor
   * reread the flag.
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
   * The second null check inside the lock stops two threads that both saw null from each creating
   * a manager.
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
    // While the fragment has no host context this returns null. That holds only while the flag
    // read at first wrap leaves the check on. Otherwise the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The result wraps the superclass default factory, given as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before the call, so repeated attaches inject only once. The double cast
      // fails at runtime unless the instance is an InviteFriendsFragment.
      injected = true;
      ((InviteFriendsComponent) generatedComponent()).injectInviteFriendsFragment((InviteFriendsFragment) (Object) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before injection, so getContext during injection returns it.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment reattached to another activity would keep a wrapper for the old one, so
    // this check throws IllegalStateException. It passes on first attach, when componentContext is
    // null.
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
   * Each concrete subclass supplies the binding and must return a non-null one.
   */
  @Override
  @NotNull
  public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater,ViewGroup container,boolean attachToRoot,View view);

}
