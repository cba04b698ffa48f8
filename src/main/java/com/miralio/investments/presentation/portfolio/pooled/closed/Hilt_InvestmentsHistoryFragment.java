/*
 * Gives an MVVM view-binding fragment Hilt injection, and inject casts this object to
 * InvestmentsHistoryFragment. On attach, a context wrapper is created once, and then inject pulls
 * the component from a lazily built FragmentComponentManager, guarded by a flag so it injects only
 * once. The wrapper is also what getContext returns, and inflated views receive a wrapped inflater
 * context. ViewModels come from Hilt's fragment factory layered over the inherited default.
 * onCreateViewBinding is left to subclasses.
 */
package com.miralio.investments.presentation.portfolio.pooled.closed;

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
import unnamed.InvestmentsHistoryFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_InvestmentsHistoryFragment<VM extends BaseViewModel, VB extends ViewBinding> extends MvvmBindingFragment<VM, VB> implements GeneratedComponentManagerHolder {

	/** The ContextWrapper for this fragment, or null if it hasn't been created yet. */
	private ContextWrapper componentContext;

	/**
	 * Volatile pairs with the lock so a manager created on one thread is seen complete by the
	 * unlocked check on another.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	// Whether the getContext fix is disabled for this fragment's context.
	private boolean disableGetContextFix;

	/**
	 * Only fragmentComponentManager calls this, while holding the lock, so a subclass override
	 * decides the single manager used.
	 */
	public FragmentComponentManager createComponentManager(){
		return new FragmentComponentManager(this);
	}

	/**
	 * Runs its body only while componentContext is null, so the first attach or getContext fixes
	 * the wrapper for this instance.
	 */
	private void initializeComponentContext() {
		if (componentContext == null) {
			Context superContext = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
			// Queried on the raw context and consulted by getContext when the fragment has lost
			// its host.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public GeneratedComponentManager componentManager(){
		return fragmentComponentManager();
	}

	@Override
	public final Object generatedComponent() {
		return fragmentComponentManager().generatedComponent();
	}

	/**
	 * Injects the Fragment if it hasn't already been injected.
	 */
	public void inject() {
		// Setting the flag first means repeated attach callbacks reach the injector at most once.
		if (!injected) {
			injected = true;
			((InvestmentsHistoryFragment_GeneratedInjector) generatedComponent())
				.injectInvestmentsHistoryFragment((InvestmentsHistoryFragment) this);
		}
	}
	private boolean injected = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Holds the wrapper from any previous attach, since initializeComponentContext below would
		// otherwise set it first.
		ContextWrapper wrappedActivityContext = componentContext;
		// A fragment that already has a context must be attached to the same activity again.
		Preconditions.checkState(
			wrappedActivityContext == null
				|| FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public Context getContext() {
		// If the host context is gone and the fix is enabled, null is returned; otherwise the
		// cached wrapper is returned, built here if still missing.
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

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning into a Hilt wrapper links views inflated for this fragment to its component.
		return inflater.cloneInContext(
			FragmentComponentManager.createContextWrapper(inflater, this));
	}

	// Lazily creates the component manager once, guarded by componentManagerLock.
	public final FragmentComponentManager fragmentComponentManager() {
		// First call: both null checks pass and the manager is created; a caller that was waiting
		// on the lock sees it set and creates no second one.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	@NotNull
	@Override
	public abstract VB onCreateViewBinding(@NotNull LayoutInflater inflater, ViewGroup parent,
										   boolean attachToParent, View view);
}
