/*
 * Exposes the views of the replay viewer's after-game summary panel as typed, non-null fields and
 * holds the ViewingViewModel they display. Callers get an instance from an inflate overload, which
 * builds the views from the layout resource, or from bind, which wraps views that are already
 * inflated. Each overload without a component argument forwards to its component-taking twin,
 * passing DataBindingUtil's default component. After creating an instance, callers pass the view
 * model through setViewModel, which a concrete subclass implements.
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
import belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel;

public abstract class ReplaysViewingAfterGameSummaryIncludeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Button quitButton;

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

  /**
   * Bound view model, which stays null until setViewModel stores one; subclasses read it whenever
   * they refresh the views.
   */
  @Bindable
  protected ViewingViewModel mViewModel;

  /**
   * Receives views that a subclass has already located and stores them; _localFieldCount tells the
   * base class how many observable slots to track.
   */
  public ReplaysViewingAfterGameSummaryIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline horizontalGuideline, Guideline leftGuideline,
      Button quitButton, Button replayButton, ImageView resultIcon, TextView resultText,
      Guideline rightGuideline, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGuideline = horizontalGuideline;
    this.leftGuideline = leftGuideline;
    this.quitButton = quitButton;
    this.replayButton = replayButton;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation below accepts null, stores the model, marks title and visibility dirty and
   * asks for a rebind.
   */
  public abstract void setViewModel(@Nullable ViewingViewModel viewModel);

  @Nullable
  public ViewingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the views get root's layout parameters but are not added to it; with
   * true, root must be non-null.
   */
  public static ReplaysViewingAfterGameSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysViewingAfterGameSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ReplaysViewingAfterGameSummaryIncludeBinding>inflateInternal(inflater, R.layout.replays_viewing_after_game_summary_include, root, attachToRoot, component);
  }

  public static ReplaysViewingAfterGameSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysViewingAfterGameSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return detached views, which the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<ReplaysViewingAfterGameSummaryIncludeBinding>inflateInternal(inflater, R.layout.replays_viewing_after_game_summary_include, null, false, component);
  }

  public static ReplaysViewingAfterGameSummaryIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysViewingAfterGameSummaryIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this same layout, since the lookup is keyed
    // by that layout id.
    return (ReplaysViewingAfterGameSummaryIncludeBinding)bind(component, view, R.layout.replays_viewing_after_game_summary_include);
  }
}
