/*
 * Declares the view fields and ViewModel slot for the preferences_game_type_fragment layout,
 * together with static factories that build a binding for it, while subclasses supply setViewModel
 * and the bind logic. Each inflate overload ends in inflateInternal and each bind overload in the
 * base bind, both with that layout id, and DataBindingUtil's default component is used whenever no
 * component is passed.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel;

public abstract class PreferencesGameTypeFragmentBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, though the subclasses cast it to HorizontalScrollView when they
   * scroll it.
   */
  @NonNull
  public final View gameTypesTiles;

  /**
   * Binding of the included tiles layout; the subclass pushes the ViewModel and mode flags into
   * it.
   */
  @NonNull
  public final SetupGameTypesTilesIncludeBinding gamesTypes;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Written through the setViewModel implementations in subclasses; getViewModel returns null
   * until one is set.
   */
  @Bindable
  protected SimpleGameTypeViewModel mViewModel;

  public PreferencesGameTypeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View gameTypesTiles, SetupGameTypesTilesIncludeBinding gamesTypes,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameTypesTiles = gameTypesTiles;
    this.gamesTypes = gamesTypes;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable SimpleGameTypeViewModel viewModel);

  @Nullable
  public SimpleGameTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PreferencesGameTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreferencesGameTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferencesGameTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.preferences_game_type_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PreferencesGameTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so root is null and attachToRoot is false.
    return inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.preferences_game_type_fragment, null, false, bindingComponent);
  }

  public static PreferencesGameTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferencesGameTypeFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (PreferencesGameTypeFragmentBinding)bind(bindingComponent, view, belmevia.boardgames.checkers.androidapp.R.layout.preferences_game_type_fragment);
  }
}
