/*
 * Declares the binding API for an unavailable-game-type tile layout: two bindable values, a
 * background drawable and a title string. The inflate and bind entry points all resolve to the
 * same tile layout resource. Setters are abstract; subclasses store the value in the protected
 * field and request a rebind, and the getters simply return that field.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

public abstract class SetupUnavailableGameTypeWithoutRulesTileIncludeBinding extends ViewDataBinding {
  /**
   * Holds the last drawable passed to setBackground; it stays null until a value is set.
   */
  @Bindable
  protected Drawable mBackground;

  /**
   * Holds the last title passed to setTitle; it stays null until a value is set.
   */
  @Bindable
  protected String mTitle;

  public SetupUnavailableGameTypeWithoutRulesTileIncludeBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store into mBackground, or getBackground returns a stale value.
   */
  public abstract void setBackground(@Nullable Drawable background);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component, then defers to the four-argument overload.
   */
  @NonNull
  public static SetupUnavailableGameTypeWithoutRulesTileIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetupUnavailableGameTypeWithoutRulesTileIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetupUnavailableGameTypeWithoutRulesTileIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false inflates a detached tile that the caller adds
    // to a hierarchy itself.
    return (SetupUnavailableGameTypeWithoutRulesTileIncludeBinding)ViewDataBinding.<SetupUnavailableGameTypeWithoutRulesTileIncludeBinding>inflateInternal(inflater, R.layout.setup_unavailable_game_type_without_rules_tile_include, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SetupUnavailableGameTypeWithoutRulesTileIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate paths end here or in the overload above, with the same layout id, and the result
    // is cast to this abstract type.
    return (SetupUnavailableGameTypeWithoutRulesTileIncludeBinding)ViewDataBinding.<SetupUnavailableGameTypeWithoutRulesTileIncludeBinding>inflateInternal(inflater, R.layout.setup_unavailable_game_type_without_rules_tile_include, root, attachToRoot, component);
  }

  @NonNull
  public static SetupUnavailableGameTypeWithoutRulesTileIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetupUnavailableGameTypeWithoutRulesTileIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The view must come from this tile layout, or the cast
    // of the returned binding fails.
    return (SetupUnavailableGameTypeWithoutRulesTileIncludeBinding)ViewDataBinding.bind(component, view, R.layout.setup_unavailable_game_type_without_rules_tile_include);
  }
}
