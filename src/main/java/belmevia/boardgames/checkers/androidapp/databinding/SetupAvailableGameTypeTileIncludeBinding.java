/*
 * Declares the binding contract for the available-game-type tile layout. It holds the tile's
 * indicator image, divider and rules toggle button, plus a nested collapsed-rules binding, along
 * with seven bindable values whose setters a subclass must supply. The seven values are variant,
 * title, summary, background, notification flag, initial expansion and view model. The static
 * inflate and bind methods all end in ViewDataBinding calls for
 * R.layout.setup_available_game_type_tile_include, using either a caller's component or the
 * default one.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.model.Variant;

import app.hilt.preferences.GameTypeHolder;

public abstract class SetupAvailableGameTypeTileIncludeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView availableGamesIndicator;

  @NonNull
  public final View divider;

  /**
   * This is a child binding object rather than a View; its icons, texts and variant are reached
   * through it.
   */
  @NonNull
  public final SetupGameTypeTileCollapsedRulesIncludeBinding rulesDetails;

  @NonNull
  public final ImageButton rulesDetailsToggle;

  /**
   * Bindable fields are protected so subclass setters can store into them; the getters below only
   * return them and may return null.
   */
  @Bindable
  protected Boolean mExpandedInitially;

  @Bindable
  protected Variant mVariant;

  @Bindable
  protected String mSummary;

  @Bindable
  protected Boolean mNotification;

  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected GameTypeHolder mViewModel;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track; the
   * views arrive already found.
   */
  public SetupAvailableGameTypeTileIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView availableGamesIndicator, View divider,
      SetupGameTypeTileCollapsedRulesIncludeBinding rulesDetails, ImageButton rulesDetailsToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableGamesIndicator = availableGamesIndicator;
    this.divider = divider;
    this.rulesDetails = rulesDetails;
    this.rulesDetailsToggle = rulesDetailsToggle;
  }

  /**
   * Each setter is abstract, so the concrete subclass decides how a new value is stored and bound.
   */
  public abstract void setExpandedInitially(@Nullable Boolean expandedInitially);

  @Nullable
  public Boolean getExpandedInitially() {
    return mExpandedInitially;
  }

  public abstract void setVariant(@Nullable Variant variant);

  @Nullable
  public Variant getVariant() {
    return mVariant;
  }

  public abstract void setSummary(@Nullable String summary);

  @Nullable
  public String getSummary() {
    return mSummary;
  }

  public abstract void setNotification(@Nullable Boolean notification);

  @Nullable
  public Boolean getNotification() {
    return mNotification;
  }

  public abstract void setBackground(@Nullable Drawable background);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  public abstract void setViewModel(@Nullable GameTypeHolder viewModel);

  @Nullable
  public GameTypeHolder getViewModel() {
    return mViewModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SetupAvailableGameTypeTileIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetupAvailableGameTypeTileIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetupAvailableGameTypeTileIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, while the overloads above pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static SetupAvailableGameTypeTileIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetupAvailableGameTypeTileIncludeBinding>inflateInternal(inflater, R.layout.setup_available_game_type_tile_include, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetupAvailableGameTypeTileIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetupAvailableGameTypeTileIncludeBinding>inflateInternal(inflater, R.layout.setup_available_game_type_tile_include, null, false, component);
  }

  @Deprecated
  public static SetupAvailableGameTypeTileIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from setup_available_game_type_tile_include.
    return (SetupAvailableGameTypeTileIncludeBinding)bind(component, view, R.layout.setup_available_game_type_tile_include);
  }
}
