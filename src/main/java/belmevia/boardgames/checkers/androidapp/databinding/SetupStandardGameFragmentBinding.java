/*
 * Declares the abstract binding for the standard game setup screen. It holds the screen's views,
 * two nested bindings for the game type tiles and the skill level buttons, and the bound view
 * model. Its static inflate and bind helpers cast the library's result for the
 * setup_standard_game_fragment layout to this type. A subclass supplies setViewModel and every
 * view update.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.setup.ViewModel;

public abstract class SetupStandardGameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * This field is typed as a plain View, but the implementation casts it to HorizontalScrollView
   * when scrolling to the game type, so the layout must keep that view type.
   */
  @NonNull
  public final View gameTypesTiles;

  @NonNull
  public final SetupGameTypesTilesIncludeBinding gamesTypes;

  /**
   * The three guidelines and the logo may be null. The implementation in this document always
   * passes null for the logo, so code reading it must check for null.
   */
  @Nullable
  public final Guideline leftGuideline;

  @Nullable
  public final ImageView logo;

  @Nullable
  public final Guideline middleGuideline;

  @NonNull
  public final Button playButton;

  @NonNull
  public final CheckBox rememberCheckbox;

  @Nullable
  public final Guideline rightGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SetupSkillLevelsButtonsIncludeBinding skillLevels;

  @NonNull
  public final CheckBox waitOpponentIngameCheckbox;

  /**
   * Only the subclass's setViewModel sets this field together with a dirty bit and a rebind
   * request. Assigning the field directly would refresh no view.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * The local field count is the number of observed values the subclass registers by local field
   * id, 7 in the implementation here.
   */
  public SetupStandardGameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsContainer, View gameTypesTiles,
      SetupGameTypesTilesIncludeBinding gamesTypes, Guideline leftGuideline, ImageView logo,
      Guideline middleGuideline, Button playButton, CheckBox rememberCheckbox,
      Guideline rightGuideline, ConstraintLayout rootLayout,
      SetupSkillLevelsButtonsIncludeBinding skillLevels, CheckBox waitOpponentIngameCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.gameTypesTiles = gameTypesTiles;
    this.gamesTypes = gamesTypes;
    this.leftGuideline = leftGuideline;
    this.logo = logo;
    this.middleGuideline = middleGuideline;
    this.playButton = playButton;
    this.rememberCheckbox = rememberCheckbox;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
    this.skillLevels = skillLevels;
    this.waitOpponentIngameCheckbox = waitOpponentIngameCheckbox;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SetupStandardGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. The overload it calls inflates with no parent and
    // attachToRoot false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetupStandardGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetupStandardGameFragmentBinding>inflateInternal(inflater, R.layout.setup_standard_game_fragment, null, false, component);
  }

  @NonNull
  public static SetupStandardGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetupStandardGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetupStandardGameFragmentBinding>inflateInternal(inflater, R.layout.setup_standard_game_fragment, root, attachToRoot, component);
  }

  public static SetupStandardGameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetupStandardGameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an already inflated view goes through the library's lookup for the
    // setup_standard_game_fragment layout id, and the result is cast to this type.
    return (SetupStandardGameFragmentBinding)bind(component, view, R.layout.setup_standard_game_fragment);
  }
}
