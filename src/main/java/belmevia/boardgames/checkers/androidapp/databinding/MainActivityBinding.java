/*
 * Holds typed references to the main activity layout, whose LinearLayout root contains a
 * MaterialToolbar and a FragmentContainerView. Both inflate methods build the view tree and hand
 * it to bind, which looks up each required child by id and throws a NullPointerException naming
 * the first one that is missing.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import belmevia.boardgames.checkers.androidapp.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar mainToolbar;

  @NonNull
  public final FragmentContainerView navigationHostFragment;

  @NonNull
  public final LinearLayout rootLayout;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar mainToolbar, @NonNull FragmentContainerView navigationHostFragment,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.navigationHostFragment = navigationHostFragment;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without being attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout root rather than the
    // parent, then adds it by hand; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out while id still holds its resource id, which
    // the exception message then names.
    missingId: {
      id = R.id.main_toolbar;
      MaterialToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.navigation_host_fragment;
      FragmentContainerView navigationHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationHostFragment == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so rootView must be a LinearLayout or the cast
      // throws a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new MainActivityBinding((LinearLayout) rootView, mainToolbar, navigationHostFragment,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
