/*
 * Gives ProgressFragment Hilt injection on top of FullscreenFragment. A FragmentComponentManager
 * is created lazily, the first time componentManager() or generatedComponent() is called, and it
 * owns the fragment's component. On attach, the host context is wrapped once. The component is
 * then cast to ProgressFragmentEntryPoint to inject the fragment's members, and the injected flag
 * stops a second injection. getContext and onGetLayoutInflater hand out wrapped contexts, so views
 * and lookups made through the fragment can reach its component. The default ViewModel factory is
 * decorated so that Hilt view models can be created.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import belmevia.boardgames.checkers.androidapp.FullscreenFragment;

/**
 * Base for ProgressFragment that builds its component lazily, wraps its context, and injects
 * members once on attach.
 */
public abstract class Hilt_ProgressFragment extends FullscreenFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call made while attached; after that it is kept and
   * reused.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the stored wrapper after detach, where the base getContext
   * gives null.
   */
  public boolean contextFixDisabled;

  /**
   * It is volatile, so a thread that reads a non-null value without the lock also sees a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // The read without the lock skips locking once the manager exists. The read inside the lock
    // stops a thread that waited from building a second manager.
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
    // Wraps the fragment's own default factory, so Hilt view models come from the component and
    // all others come from the original factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls leave both as they
    // are.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // The fragment is detached and the fix is on, so it reports no context instead of a stale
    // wrapper.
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
    // Throws if a second attach brings a different activity than the one the existing wrapper
    // holds, so the component is never reused with a stale host.
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The first attach injects the members; later attaches keep the fields from that first
    // injection.
    if (!injected) {
      injected = true;
      ((ProgressFragmentEntryPoint) generatedComponent()).injectProgressFragment((ProgressFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ProgressFragmentEntryPoint) generatedComponent()).injectProgressFragment((ProgressFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
