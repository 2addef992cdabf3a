/*
 * Injects StandardGameSetupFragment, a plain Fragment rather than a preference screen, through
 * Hilt as it attaches. On either onAttach overload it builds a context wrapper once, lazily
 * creates the fragment component, casts it to StandardGameSetupEntryPoint and injects the concrete
 * subclass, guarded so this happens one time per instance. getContext and onGetLayoutInflater then
 * supply component-aware wrappers to the fragment and its views. componentLock with a volatile
 * manager field keeps one FragmentComponentManager per instance.
 */
package app.hilt.setup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import belmevia.boardgames.checkers.androidapp.setup.StandardGameSetupFragment;

public abstract class StandardGameSetupFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Holds the wrapper around the first host context; only initializeComponentContext assigns it,
     * and it is not cleared on detach here.
     */
    public ContextWrapper baseContext;

    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked check in generatedComponent and componentManager never sees a
     * partly built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Overrides Fragment.onAttach(Activity) though no annotation marks it; final so the subclass
     * cannot skip injection.
     */
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The wrapper from a first attach is kept, so attaching again to a different activity
        // would leave the component on the wrong host; this throws instead.
        Preconditions.checkState(
            this.baseContext == null || FragmentComponentManager.findActivity(this.baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.initializeComponentContext();
        // Attach can repeat and both overloads may run for one attach; the flag keeps injection to
        // one call.
        if (!this.injected) {
            this.injected = true;
            ((StandardGameSetupEntryPoint) this.generatedComponent()).injectStandardGameSetupFragment(
                UnsafeCasts.unsafeCast(this)
            );
        }

    }

    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((StandardGameSetupEntryPoint) this.generatedComponent()).injectStandardGameSetupFragment(
                UnsafeCasts.unsafeCast(this)
            );
        }

    }

    public final Object generatedComponent() {
        // Double-checked locking: first check without the lock, second under componentLock, so
        // racing threads still create only one manager.
        if (this.fragmentComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.fragmentComponentManager.generatedComponent();
    }

    public final GeneratedComponentManager componentManager() {
        // Same lazy creation as generatedComponent; whichever runs first builds the shared
        // manager.
        if (this.fragmentComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.fragmentComponentManager;
    }

    public final Context getContext() {
        // Once detached this yields null, unless the flag read at first attach disables that, in
        // which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.baseContext;
        }
    }

    @Nullable
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's default factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory()
        );
    }

    public final void initializeComponentContext() {
        // Later calls do nothing, so both the wrapper and the flag reflect only the first context
        // seen.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning over a wrapper gives views inflated in this fragment the component-aware context
        // in place of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
