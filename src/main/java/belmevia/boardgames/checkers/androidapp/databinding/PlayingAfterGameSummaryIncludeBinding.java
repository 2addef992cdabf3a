/*
 * Declares the data-binding holder for the after-game summary layout: final references to its
 * confetti images, result icon and text, ranking texts, four buttons and three guidelines, plus a
 * bindable playing ViewModel. Subclasses supply setViewModel and the logic that writes to the
 * views; this class only stores the views and the model. The static inflate and bind methods
 * resolve the layout through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public abstract class PlayingAfterGameSummaryIncludeBinding extends ViewDataBinding {
  /**
   * The twelve confetti and six star images are plain fields; this class sets no image or state on
   * them.
   */
  @NonNull
  public final ImageView confetti1;

  @NonNull
  public final ImageView confetti10;

  @NonNull
  public final ImageView confetti11;

  @NonNull
  public final ImageView confetti12;

  @NonNull
  public final ImageView confetti2;

  @NonNull
  public final ImageView confetti3;

  @NonNull
  public final ImageView confetti4;

  @NonNull
  public final ImageView confetti5;

  @NonNull
  public final ImageView confetti6;

  @NonNull
  public final ImageView confetti7;

  @NonNull
  public final ImageView confetti8;

  @NonNull
  public final ImageView confetti9;

  @NonNull
  public final ImageView confettiStar1;

  @NonNull
  public final ImageView confettiStar2;

  @NonNull
  public final ImageView confettiStar3;

  @NonNull
  public final ImageView confettiStar4;

  @NonNull
  public final ImageView confettiStar5;

  @NonNull
  public final ImageView confettiStar6;

  /**
   * The guidelines are layout anchors, held here only as references.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView rankingVariation;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button saveReplayButton;

  @NonNull
  public final Button standUpButton;

  /**
   * Protected so a subclass's setViewModel can store the model; it stays null until set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass tracks;
   * the views arrive in field-name order (confetti1, confetti10, confetti11, confetti12, confetti2
   * and so on) and are stored unchanged.
   */
  public PlayingAfterGameSummaryIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView confetti1, ImageView confetti10, ImageView confetti11,
      ImageView confetti12, ImageView confetti2, ImageView confetti3, ImageView confetti4,
      ImageView confetti5, ImageView confetti6, ImageView confetti7, ImageView confetti8,
      ImageView confetti9, ImageView confettiStar1, ImageView confettiStar2,
      ImageView confettiStar3, ImageView confettiStar4, ImageView confettiStar5,
      ImageView confettiStar6, Guideline horizontalGuideline, Guideline leftGuideline,
      Button quitButton, TextView ranking, TextView rankingVariation, Button replayButton,
      ImageView resultIcon, TextView resultText, Guideline rightGuideline,
      ConstraintLayout rootLayout, Button saveReplayButton, Button standUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confetti1 = confetti1;
    this.confetti10 = confetti10;
    this.confetti11 = confetti11;
    this.confetti12 = confetti12;
    this.confetti2 = confetti2;
    this.confetti3 = confetti3;
    this.confetti4 = confetti4;
    this.confetti5 = confetti5;
    this.confetti6 = confetti6;
    this.confetti7 = confetti7;
    this.confetti8 = confetti8;
    this.confetti9 = confetti9;
    this.confettiStar1 = confettiStar1;
    this.confettiStar2 = confettiStar2;
    this.confettiStar3 = confettiStar3;
    this.confettiStar4 = confettiStar4;
    this.confettiStar5 = confettiStar5;
    this.confettiStar6 = confettiStar6;
    this.horizontalGuideline = horizontalGuideline;
    this.leftGuideline = leftGuideline;
    this.quitButton = quitButton;
    this.ranking = ranking;
    this.rankingVariation = rankingVariation;
    this.replayButton = replayButton;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
    this.saveReplayButton = saveReplayButton;
    this.standUpButton = standUpButton;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayingAfterGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingAfterGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingAfterGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the summary layout and returns its binding; when attachToParent is
    // true, the view is added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.playing_after_game_summary_include, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PlayingAfterGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.playing_after_game_summary_include, null, false, component);
  }

  public static PlayingAfterGameSummaryIncludeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayingAfterGameSummaryIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast requires the view to
    // come from playing_after_game_summary_include.
    return (PlayingAfterGameSummaryIncludeBinding)bind(component, view, R.layout.playing_after_game_summary_include);
  }
}
