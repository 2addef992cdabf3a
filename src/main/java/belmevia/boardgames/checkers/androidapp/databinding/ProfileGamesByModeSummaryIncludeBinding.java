/*
 * Declares the views and four bindable values of a summary block for one group of games, plus
 * static helpers that inflate R.layout.profile_games_by_mode_summary_include or bind an existing
 * view to it. The latest game is shown through a nested ProfileGameSummaryIncludeBinding. Each
 * setter is abstract, and each getter returns its stored field, which is null until the setter
 * runs.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.profile.GameSummary;

public abstract class ProfileGamesByModeSummaryIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView latestGameSubtitle;

  /**
   * A nested binding with its own setGameSummary; it is a separate object from this binding's
   * views.
   */
  @NonNull
  public final ProfileGameSummaryIncludeBinding latestGameSummaryInclude;

  @NonNull
  public final TextView noGameMessage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView wonGamesMessage;

  /**
   * Null until setLatestGameSummary runs; the getter returns it as it is.
   */
  @Bindable
  protected GameSummary mLatestGameSummary;

  /**
   * Boxed Integer, so null is allowed; unboxing a null value to int would throw.
   */
  @Bindable
  protected Integer mPlayedGames;

  @Bindable
  protected String mTitle;

  /**
   * Boxed like mPlayedGames, so any arithmetic on it must check for null first.
   */
  @Bindable
  protected Integer mWonGames;

  /**
   * Views are stored in argument order, so the subclass must pass them in this exact sequence.
   */
  public ProfileGamesByModeSummaryIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView latestGameSubtitle,
      ProfileGameSummaryIncludeBinding latestGameSummaryInclude, TextView noGameMessage,
      LinearLayout rootLayout, TextView titleTextView, TextView wonGamesMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestGameSubtitle = latestGameSubtitle;
    this.latestGameSummaryInclude = latestGameSummaryInclude;
    this.noGameMessage = noGameMessage;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.wonGamesMessage = wonGamesMessage;
  }

  /**
   * Abstract so the concrete binding decides how a new value reaches the views.
   */
  public abstract void setLatestGameSummary(@Nullable GameSummary latestGameSummary);

  public abstract void setPlayedGames(@Nullable Integer playedGames);

  public abstract void setTitle(@Nullable String title);

  public abstract void setWonGames(@Nullable Integer wonGames);

  @Nullable
  public GameSummary getLatestGameSummary() {
    return mLatestGameSummary;
  }

  @Nullable
  public Integer getPlayedGames() {
    return mPlayedGames;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Integer getWonGames() {
    return mWonGames;
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ProfileGamesByModeSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileGamesByModeSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileGamesByModeSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not yet added to it.
    return ViewDataBinding.<ProfileGamesByModeSummaryIncludeBinding>inflateInternal(inflater, R.layout.profile_games_by_mode_summary_include, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileGamesByModeSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileGamesByModeSummaryIncludeBinding>inflateInternal(inflater, R.layout.profile_games_by_mode_summary_include, null, false, component);
  }

  public static ProfileGamesByModeSummaryIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileGamesByModeSummaryIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing view by this layout id and casts it to this type.
    return (ProfileGamesByModeSummaryIncludeBinding)bind(component, view, R.layout.profile_games_by_mode_summary_include);
  }
}
