/*
 * Gives typed access to the replays_personal_games_list layout: a root view, a games container,
 * divider views, barriers and four included summary bindings, plus a SummaryViewModel variable.
 * The four summaries cover AI, duel, private online and public online games. Every view is handed
 * in through the constructor and kept in a final field, so a subclass must resolve them all before
 * calling super. Static inflate and bind methods work as in the online list binding: those without
 * a component fill in the default one, and the rest call ViewDataBinding with
 * R.layout.replays_personal_games_list.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;

public abstract class ReplaysPersonalGamesListBinding extends ViewDataBinding {
  /**
   * Nullable like the other dividers and barriers; ReplaysPersonalGamesListBindingImpl fills the
   * three additional dividers but passes null for both barriers and for the horizontal and
   * vertical dividers.
   */
  @Nullable
  public final View additionalDivider1;

  @Nullable
  public final View additionalDivider2;

  @Nullable
  public final View additionalDivider3;

  /**
   * Each of the four summary fields binds the same included layout; they differ only in the title
   * and GameSummary the subclass gives them.
   */
  @NonNull
  public final ReplaysSummaryLatestGameByModeSummaryIncludeBinding aiGamesSummary;

  @NonNull
  public final ReplaysSummaryLatestGameByModeSummaryIncludeBinding duelGamesSummary;

  /**
   * Null in ReplaysPersonalGamesListBindingImpl, so callers must check before use.
   */
  @Nullable
  public final Barrier firstRowBarrier;

  /**
   * Parent of the four included summaries in ReplaysPersonalGamesListBindingImpl's include table.
   */
  @Nullable
  public final LinearLayout gamesContainer;

  @Nullable
  public final View horizontalDivider1;

  @Nullable
  public final View horizontalDivider2;

  @NonNull
  public final ReplaysSummaryLatestGameByModeSummaryIncludeBinding privateOnlineGamesSummary;

  @NonNull
  public final ReplaysSummaryLatestGameByModeSummaryIncludeBinding publicOnlineGamesSummary;

  /**
   * Typed as plain View, so callers can rely only on View methods without a cast.
   */
  @NonNull
  public final View rootLayout;

  @Nullable
  public final Barrier secondRowBarrier;

  @Nullable
  public final View verticalDivider1;

  @Nullable
  public final View verticalDivider2;

  /**
   * Kept here so getViewModel works for any subclass; ReplaysPersonalGamesListBindingImpl also
   * marks itself dirty and notifies listeners when it changes.
   */
  @Bindable
  protected SummaryViewModel mViewModel;

  /**
   * Argument order must match the order the subclass passes its mapped views; the four summaries
   * share one type, so swapping two of them would still compile and attach the wrong titles and
   * data.
   */
  public ReplaysPersonalGamesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View additionalDivider1, View additionalDivider2,
      View additionalDivider3,
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding aiGamesSummary,
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding duelGamesSummary,
      Barrier firstRowBarrier, LinearLayout gamesContainer, View horizontalDivider1,
      View horizontalDivider2,
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding privateOnlineGamesSummary,
      ReplaysSummaryLatestGameByModeSummaryIncludeBinding publicOnlineGamesSummary,
      View rootLayout, Barrier secondRowBarrier, View verticalDivider1, View verticalDivider2) {
    // _localFieldCount sizes the slots used for observed LiveData and child bindings;
    // ReplaysPersonalGamesListBindingImpl passes 9, matching onFieldChange ids 0 to 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDivider1 = additionalDivider1;
    this.additionalDivider2 = additionalDivider2;
    this.additionalDivider3 = additionalDivider3;
    this.aiGamesSummary = aiGamesSummary;
    this.duelGamesSummary = duelGamesSummary;
    this.firstRowBarrier = firstRowBarrier;
    this.gamesContainer = gamesContainer;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider2 = horizontalDivider2;
    this.privateOnlineGamesSummary = privateOnlineGamesSummary;
    this.publicOnlineGamesSummary = publicOnlineGamesSummary;
    this.rootLayout = rootLayout;
    this.secondRowBarrier = secondRowBarrier;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  /**
   * ReplaysPersonalGamesListBindingImpl's version also sets a dirty bit, notifies id 14 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

  @Nullable
  public SummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReplaysPersonalGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysPersonalGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysPersonalGamesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplaysPersonalGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout inflateInternal inflates; the component may be null.
    return ViewDataBinding.<ReplaysPersonalGamesListBinding>inflateInternal(inflater, R.layout.replays_personal_games_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReplaysPersonalGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReplaysPersonalGamesListBinding>inflateInternal(inflater, R.layout.replays_personal_games_list, null, false, component);
  }

  @Deprecated
  public static ReplaysPersonalGamesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the shared bind returning a binding of this type for
    // replays_personal_games_list.
    return (ReplaysPersonalGamesListBinding)bind(component, view, R.layout.replays_personal_games_list);
  }
}
