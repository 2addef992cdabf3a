/*
 * Base class that gives fragment subclasses Hilt member injection. When the fragment attaches, it
 * builds a context wrapper once, creates one FragmentComponentManager on demand, and asks that
 * manager's component, cast to FragmentInjector, to inject this object. The object must be the
 * shop Fragment, or that cast throws. The injected flag makes injection happen once, even though
 * either onAttach overload may run. getContext and onGetLayoutInflater then hand out wrapped
 * contexts, and the default ViewModel factory goes through Hilt, so later lookups reach the same
 * fragment component.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import belmevia.boardgames.checkers.androidapp.FullscreenExitingFragment;
import belmevia.boardgames.checkers.androidapp.shop.Fragment;

public abstract class InjectableFragment extends FullscreenExitingFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager() under componentLock; volatile so the unlocked first null
   * check sees a fully constructed instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting so a later call to either onAttach overload skips injection.
   */
  public boolean injected = false;


  /**
   * This field should be accessed and initialized with {@link #initializeComponentContext()}.
   */
  @Nullable
  public ContextWrapper componentContext;

  /**
   * Read from the base context alongside componentContext; when true, getContext returns the
   * wrapper even while the base context is null.
   */
  public boolean fragmentGetContextFixDisabled;

  @Override
  @SuppressWarnings({"deprecation", "android-deprecation"})
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A repeat attach passes only if the existing wrapper resolves to this same Activity, because
    // componentContext is built once and never replaced.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Runs after super.onAttach so the wrapper is built from the context the fragment is now
    // attached to.
    initializeComponentContext();

    if (!injected) {
      injected = true;
      // Both casts throw ClassCastException if the component is not a FragmentInjector or this
      // object is not the shop Fragment.
      FragmentInjector injector = ((FragmentInjector) generatedComponent());
      injector.injectFragment((Fragment) UnsafeCasts.<Fragment>unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();

    if (!injected) {
      injected = true;
      FragmentInjector injector = ((FragmentInjector) generatedComponent());
      injector.injectFragment((Fragment) UnsafeCasts.<Fragment>unsafeCast(this));
    }
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: two threads passing the outer check still create only one manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Override method so the ContextWrapper created in onAttach is the Fragment's context
  @Nullable
  @Override
  @SuppressWarnings("MissingSuperCall")
  public final Context getContext() {
    // With the fix enabled, a fragment whose base context is null reports null, as a plain
    // Fragment does.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    // Builds the wrapper here if getContext is called before onAttach has done so.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call made while the field is null builds the wrapper and reads the fix flag,
   * both from the same base context.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper around itself so inflated views get a context tied to
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
