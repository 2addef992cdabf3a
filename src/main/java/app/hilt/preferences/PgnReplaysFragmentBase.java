/*
 * Performs Hilt injection for the PgnReplaysFragment preference screen when it attaches. Each
 * onAttach overload builds the context wrapper once, lazily creates the fragment component, casts
 * it to PgnReplaysFragmentEntryPoint and injects the concrete subclass, with a flag keeping that
 * to one time per instance. getContext and the layout inflater return component-aware wrappers, so
 * the fragment and its views resolve through the component. componentLock and the volatile manager
 * field ensure a single FragmentComponentManager even under concurrent first access.
 */
package app.hilt.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import belmevia.boardgames.checkers.androidapp.preferences.PgnReplaysFragment;

public abstract class PgnReplaysFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
  /**
   * Set on the first initializeComponentContext call and never reset here, so it keeps pointing at
   * the first host it wrapped.
   */
  public ContextWrapper baseContext;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Since baseContext survives from an earlier attach, reattaching to another activity would
    // leave the component on the old one; this check throws rather than continue.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Guards against injecting twice when attach repeats or both overloads run for the same
    // attach.
    if (!injected) {
      injected = true;
      ((PgnReplaysFragmentEntryPoint) generatedComponent()).injectPgnReplaysFragment(UnsafeCasts.<PgnReplaysFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((PgnReplaysFragmentEntryPoint) generatedComponent()).injectPgnReplaysFragment(UnsafeCasts.<PgnReplaysFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock for speed and again under componentLock, so two threads racing
    // here still create only one manager; volatile makes the published instance fully visible.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Uses the same lazy creation as generatedComponent, so the first caller of either builds the
    // shared manager.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Context getContext() {
    // Returns null once detached, matching the plain fragment behaviour, unless the stored flag
    // disables that and the old wrapper is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return baseContext;
  }

  @Override
  @Nullable
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the fragment's own default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Runs its body only once per instance; the flag is read from the same first context as the
    // wrapper.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-aware wrapper, so views inflated in this fragment
    // can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
