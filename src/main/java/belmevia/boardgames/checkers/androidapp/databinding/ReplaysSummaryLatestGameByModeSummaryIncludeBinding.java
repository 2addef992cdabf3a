/*
 * Declares the binding contract for a section that shows a title and the latest replay of one game
 * mode, embedding the single-game summary binding for that replay. It exposes the section's views,
 * two bindable inputs (the latest summary and the title) and the same inflate and bind factories
 * as other bindings. The subclass decides, from whether the summary is null, which of the nested
 * summary and a no-game message is visible.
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
import belmevia.boardgames.checkers.androidapp.replays.GameSummary;

public abstract class ReplaysSummaryLatestGameByModeSummaryIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView latestGameSubtitle;

  /**
   * A child binding rather than a view; its root sits inside this layout, and the subclass
   * forwards the latest summary to it.
   */
  @NonNull
  public final ReplaysSummaryGameSummaryIncludeBinding latestGameSummaryInclude;

  @NonNull
  public final TextView noGameMessage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null means the mode has no game yet; the implementation then hides the nested summary and
   * shows noGameMessage.
   */
  @Bindable
  protected GameSummary mLatestGameSummary;

  /**
   * Title text for the section; set through setTitle and shown in titleTextView.
   */
  @Bindable
  protected String mTitle;

  /**
   * The nested binding is passed in already created, alongside the plain views, by the subclass.
   */
  public ReplaysSummaryLatestGameByModeSummaryIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView latestGameSubtitle,
      ReplaysSummaryGameSummaryIncludeBinding latestGameSummaryInclude, TextView noGameMessage,
      LinearLayout rootLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestGameSubtitle = latestGameSubtitle;
    this.latestGameSummaryInclude = latestGameSummaryInclude;
    this.noGameMessage = noGameMessage;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value and schedule a rebind that also pushes it into the nested
   * summary binding.
   */
  public abstract void setLatestGameSummary(@Nullable GameSummary latestGameSummary);

  @Nullable
  public GameSummary getLatestGameSummary() {
    return mLatestGameSummary;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Inflates detached from any parent, so no parent layout params apply.
   */
  @NonNull
  public static ReplaysSummaryLatestGameByModeSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysSummaryLatestGameByModeSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplaysSummaryLatestGameByModeSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // All inflate overloads converge here with the fixed layout resource.
    return ViewDataBinding.<ReplaysSummaryLatestGameByModeSummaryIncludeBinding>inflateInternal(inflater, R.layout.replays_summary_latest_game_by_mode_summary_include, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ReplaysSummaryLatestGameByModeSummaryIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ReplaysSummaryLatestGameByModeSummaryIncludeBinding>inflateInternal(inflater, R.layout.replays_summary_latest_game_by_mode_summary_include, null, false, bindingComponent);
  }

  /**
   * The view must be the root of this layout for the cast below to succeed.
   */
  public static ReplaysSummaryLatestGameByModeSummaryIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysSummaryLatestGameByModeSummaryIncludeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ReplaysSummaryLatestGameByModeSummaryIncludeBinding)bind(bindingComponent, view, R.layout.replays_summary_latest_game_by_mode_summary_include);
  }
}
