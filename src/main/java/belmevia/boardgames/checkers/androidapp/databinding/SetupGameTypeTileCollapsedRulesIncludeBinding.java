/*
 * Declares the binding contract for the collapsed-rules part of a game-type tile. It holds four
 * icon and text pairs, one each for starting side, king flight, backward captures by men and
 * capture choice. It also holds one bindable Variant, whose setter a subclass supplies. The static
 * inflate and bind methods all end in ViewDataBinding calls for
 * R.layout.setup_game_type_tile_collapsed_rules_include, using either the caller's component or
 * the default one.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.model.Variant;

/**
 * Serves as the type of the nested rulesDetails binding in the available-game-type tile.
 */
public abstract class SetupGameTypeTileCollapsedRulesIncludeBinding extends ViewDataBinding {
  /**
   * Each view reference is final, is set once in the constructor and is annotated non-null.
   */
  @NonNull
  public final ImageView capturesChoiceTypeIcon;

  @NonNull
  public final TextView capturesChoiceTypeText;

  @NonNull
  public final ImageView kingsFlightCapabilityIcon;

  @NonNull
  public final TextView kingsFlightCapabilityText;

  @NonNull
  public final ImageView menBackwardCaptureCapabilityIcon;

  @NonNull
  public final TextView menBackwardCaptureCapabilityText;

  @NonNull
  public final ImageView startingSideIcon;

  @NonNull
  public final TextView startingSideText;

  /**
   * Protected so the subclass setter can store the variant; getVariant only returns it and may
   * return null.
   */
  @Bindable
  protected Variant mVariant;

  /**
   * _localFieldCount is the number of observable slots the subclass will track, and the eight
   * views are passed in already found.
   */
  public SetupGameTypeTileCollapsedRulesIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView capturesChoiceTypeIcon, TextView capturesChoiceTypeText,
      ImageView kingsFlightCapabilityIcon, TextView kingsFlightCapabilityText,
      ImageView menBackwardCaptureCapabilityIcon, TextView menBackwardCaptureCapabilityText,
      ImageView startingSideIcon, TextView startingSideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturesChoiceTypeIcon = capturesChoiceTypeIcon;
    this.capturesChoiceTypeText = capturesChoiceTypeText;
    this.kingsFlightCapabilityIcon = kingsFlightCapabilityIcon;
    this.kingsFlightCapabilityText = kingsFlightCapabilityText;
    this.menBackwardCaptureCapabilityIcon = menBackwardCaptureCapabilityIcon;
    this.menBackwardCaptureCapabilityText = menBackwardCaptureCapabilityText;
    this.startingSideIcon = startingSideIcon;
    this.startingSideText = startingSideText;
  }

  /**
   * Abstract, so the subclass decides how a new variant reaches the views.
   */
  public abstract void setVariant(@Nullable Variant variant);

  @Nullable
  public Variant getVariant() {
    return mVariant;
  }

  /**
   * root and attachToRoot act as in LayoutInflater: with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SetupGameTypeTileCollapsedRulesIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetupGameTypeTileCollapsedRulesIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating one.
   */
  @NonNull
  public static SetupGameTypeTileCollapsedRulesIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, while the ones above pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static SetupGameTypeTileCollapsedRulesIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SetupGameTypeTileCollapsedRulesIncludeBinding>inflateInternal(inflater, R.layout.setup_game_type_tile_collapsed_rules_include, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetupGameTypeTileCollapsedRulesIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SetupGameTypeTileCollapsedRulesIncludeBinding>inflateInternal(inflater, R.layout.setup_game_type_tile_collapsed_rules_include, null, false, component);
  }

  @Deprecated
  public static SetupGameTypeTileCollapsedRulesIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from setup_game_type_tile_collapsed_rules_include.
    return (SetupGameTypeTileCollapsedRulesIncludeBinding)bind(component, view, R.layout.setup_game_type_tile_collapsed_rules_include);
  }
}
