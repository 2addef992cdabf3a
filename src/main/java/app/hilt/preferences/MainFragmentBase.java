/*
 * Injects MainFragment, a preference screen, through Hilt as it attaches. Either onAttach overload
 * wraps the host context once, builds the fragment component on first demand, casts it to
 * MainFragmentEntryPoint and injects the concrete subclass, one time per instance. getContext and
 * onGetLayoutInflater then hand out component-aware wrappers, so code and inflated views in the
 * fragment see the component's context. A double-checked lock on componentLock keeps one
 * FragmentComponentManager per instance.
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

import belmevia.boardgames.checkers.androidapp.preferences.MainFragment;

public abstract class MainFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
  /**
   * Wraps the first attached context; only initializeComponentContext sets it and nothing here
   * clears it, so it stays bound to that first host.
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
    // The wrapper from an earlier attach is never replaced, so a later attach to a different
    // activity would leave the component on the old host; this check fails fast instead.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Attach can repeat, and both overloads may run for one attach; the flag limits injection to a
    // single call per instance.
    if (!injected) {
      injected = true;
      ((MainFragmentEntryPoint) generatedComponent()).injectMainFragment(UnsafeCasts.<MainFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((MainFragmentEntryPoint) generatedComponent()).injectMainFragment(UnsafeCasts.<MainFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets this unlocked check see only a fully built
    // manager, and the second check under componentLock stops two threads from each building one.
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
    // Shares the lazy creation in generatedComponent, so whichever method runs first builds the
    // only manager.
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
    // After detach super.getContext() is null and null is returned, unless the flag read at first
    // attach disables that check, in which case the earlier wrapper comes back.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return baseContext;
  }

  @Override
  @Nullable
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the fragment's default factory to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both even when
    // the host context changes.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper so views inflated for this fragment get the
    // component-aware context instead of the plain host one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

}
