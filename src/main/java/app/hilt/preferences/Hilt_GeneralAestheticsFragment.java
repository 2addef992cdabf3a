/*
 * Supplies Hilt injection for the general-aesthetics preference fragment by extending
 * PreferenceFragmentCompat. Attaching creates the wrapped context, then injects through
 * GeneralAestheticsFragmentComponent, with a guard so this happens once per instance. getContext
 * returns the wrapper, onGetLayoutInflater clones the inflater onto it, and
 * getDefaultViewModelProviderFactory hands the framework factory to Hilt's factory.
 * componentManager and generatedComponent share one lazily built FragmentComponentManager.
 */
package app.hilt.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import belmevia.boardgames.checkers.androidapp.preferences.GeneralAestheticsFragment;

public abstract class Hilt_GeneralAestheticsFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the double-checked creation of componentManager; it is final, so every thread
   * locks the same object.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read in the same step as the wrapper, so the flag reflects the context seen at first
      // initialization; getContext depends on it once the base context becomes null.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Called after the base onAttach, so super.getContext() is already the host context that the
    // wrapper is built on.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((GeneralAestheticsFragmentComponent) generatedComponent()).injectGeneralAestheticsFragment((GeneralAestheticsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The framework attach runs first for the same reason; the injected check below then skips
    // injection if the Activity overload already did it.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((GeneralAestheticsFragmentComponent) generatedComponent()).injectGeneralAestheticsFragment((GeneralAestheticsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
