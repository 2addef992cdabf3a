/*
 * Declares the binding for the playing_game_info layout: it exposes the included rules binding and
 * the bound Variant, and leaves setVariant to a subclass that also tracks dirty state. The static
 * inflate and bind methods all resolve to that one layout id; the overloads without a component
 * use the default DataBindingComponent.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.model.Variant;

public abstract class PlayingGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final SetupGameTypeTileExpandedRulesIncludeBinding rules;

  @Bindable
  protected Variant mVariant;

  public PlayingGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SetupGameTypeTileExpandedRulesIncludeBinding rules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rules = rules;
  }

  public abstract void setVariant(@Nullable Variant variant);

  @Nullable
  public Variant getVariant() {
    return mVariant;
  }

  @NonNull
  public static PlayingGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // hierarchy.
    return (PlayingGameInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.playing_game_info, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PlayingGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PlayingGameInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.playing_game_info, root, attachToRoot, bindingComponent);
  }

  public static PlayingGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayingGameInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a playing_game_info layout.
    return (PlayingGameInfoBinding)bind(bindingComponent, view, R.layout.playing_game_info);
  }
}
