/*
 * Declares the views and the single bindable GameSummary of the layout that shows one finished
 * game, plus static helpers that inflate R.layout.profile_game_summary_include or bind an existing
 * view to it. Each helper without a component argument uses DataBindingUtil's default component.
 * The concrete subclass fills the six view fields through the constructor and implements
 * setGameSummary.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.profile.GameSummary;

public abstract class ProfileGameSummaryIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView menCount;

  @NonNull
  public final TextView outcome;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout texts;

  @NonNull
  public final ImageView variantIcon;

  /**
   * Written only by the subclass setter and returned unchanged by getGameSummary; null until set.
   */
  @Bindable
  protected GameSummary mGameSummary;

  /**
   * Views are stored in argument order, so the subclass must pass them in this exact sequence.
   */
  public ProfileGameSummaryIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView datetime, TextView menCount, TextView outcome,
      LinearLayout rootLayout, LinearLayout texts, ImageView variantIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datetime = datetime;
    this.menCount = menCount;
    this.outcome = outcome;
    this.rootLayout = rootLayout;
    this.texts = texts;
    this.variantIcon = variantIcon;
  }

  /**
   * Abstract so the concrete binding controls when the row is redrawn.
   */
  public abstract void setGameSummary(@Nullable GameSummary gameSummary);

  @Nullable
  public GameSummary getGameSummary() {
    return mGameSummary;
  }

  @NonNull
  public static ProfileGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the summary row layout; with attachToRoot false the result is not yet added to
    // root.
    return ViewDataBinding.<ProfileGameSummaryIncludeBinding>inflateInternal(inflater, R.layout.profile_game_summary_include, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileGameSummaryIncludeBinding>inflateInternal(inflater, R.layout.profile_game_summary_include, null, false, component);
  }

  public static ProfileGameSummaryIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileGameSummaryIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing view by this layout id and casts it to this type.
    return (ProfileGameSummaryIncludeBinding)bind(component, view, R.layout.profile_game_summary_include);
  }
}
