/*
 * Wires Hilt dependency injection into FingerprintDialogFragment, a bottom-sheet dialog typed by
 * its view model VM and view binding VB. Attaching wraps the host context in a component context
 * and then injects once through the component of a lazily created FragmentComponentManager. Both
 * getContext and the layout inflater return that wrapped context. Subclasses must supply the view
 * binding through onCreateViewBinding.
 */
package com.miralio.android.auth.presentation.lockscreen.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miralio.presentation.mvvm.dialog.BindingMvvmBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import org.jetbrains.annotations.NotNull;

import unnamed.BaseViewModel;
import unnamed.FingerprintDialogFragmentComponent;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * VM and VB pass straight through to the bottom-sheet base class; this class adds only the
 * injection wiring.
 */
public abstract class Hilt_FingerprintDialogFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BindingMvvmBottomSheetDialogFragment<VM, VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile, so the double-checked set-up in componentManager() publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // A detached fragment returns null unless the context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the fix disabled, a detached fragment can still get the wrapper built on an earlier
    // attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for the dialog get a context that can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built once; a later attach keeps this wrapper, and onAttach(Activity) requires that it
      // belongs to the same activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()
);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initialization, so the check compares against a wrapper from an earlier attach.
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
    // When hosted by an activity, Fragment.onAttach(Context) also calls onAttach(Activity). The
    // injected flag keeps injection to one run.
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so VM instances can receive Hilt dependencies.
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
          // Checked again under the lock so only one manager is created when threads race.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    // Overridable factory, called at most once per instance by componentManager().
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call cannot inject twice.
      injected = true;
      FingerprintDialogFragmentComponent injector = ((FingerprintDialogFragmentComponent) generatedComponent());
      // The cast goes through Object so it compiles whatever VM and VB are. At run time the
      // instance must still be a FingerprintDialogFragment.
      injector.injectFingerprintDialogFragment((FingerprintDialogFragment) (Object) this);
    }
  }

  @Override
  public abstract @NotNull VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean addParent, View view);
}
