/*
 * Connects the main menu fragment to its dependency component. It extends the plain framework
 * Fragment, so none of the other screens' fullscreen behavior applies here. On attach it builds a
 * context wrapper once and injects the subclass through the component that the lazily created
 * FragmentComponentManager holds. getContext, inflated views and the default view model factory
 * all go through that wrapper or component, so they share this fragment's dependency graph.
 */
package belmevia.boardgames.checkers.androidapp.home;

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

import androidx.fragment.app.Fragment;

/**
 * Base for MainMenuFragment that builds its component lazily, wraps its context, and injects members once on
 * attach.
 */
public abstract class Hilt_MainMenuFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    // The lock is taken only while the manager is still null. The inner check means only one
    // manager is ever stored, even when two threads race.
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
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // After the first call the wrapper is fixed, and contextFixDisabled is read from the same
    // attached context at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, contextFixDisabled is still false. So a fragment that has never
    // been attached returns null here instead of building a wrapper around a null context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets its own wrapper around the inflater. This lets inflated views find this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Fails with IllegalStateException when the stored wrapper belongs to another activity. A
    // fragment kept across activity recreation is rejected here.
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // Setting injected first keeps members from being injected twice when more than one onAttach
    // call reaches this point.
    if (!injected) {
      injected = true;
      ((MainMenuFragment_GeneratedInjector) generatedComponent()).injectMainMenuFragment(UnsafeCasts.<MainMenuFragment>unsafeCast(this));
    }
  }
}
