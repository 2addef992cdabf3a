/*
 * Gathers typed references to every view and nested binding of the playing_game_fragment layout,
 * together with the bindable ViewModel. Included and merged parts, such as the board and the
 * countdown, appear as their own binding objects, so their views are reached through those
 * objects. Fields marked @Nullable may be null for a given inflation, so code that touches them
 * must check first. Instances come from inflate or bind with this layout id, and the concrete
 * subclass implements setViewModel.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public abstract class PlayingGameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PlayingAfterGameSummaryIncludeBinding afterGameSummary;

  /**
   * Child binding for the board merge; its own views, such as the board view and the side pickers,
   * are reached through it.
   */
  @NonNull
  public final PlayingBoardMergeBinding board;

  @Nullable
  public final LinearLayout boardLayout;

  /**
   * This is a separate instance of the same binding type as topPiecesCounters, one per field.
   */
  @NonNull
  public final BoardPiecesCountersIncludeBinding bottomPiecesCounters;

  /**
   * Child binding whose concrete class updates the seconds text and its visibility from the
   * view-model.
   */
  @NonNull
  public final PlayingCountdownMergeBinding countdown;

  @Nullable
  public final GameLogAndSummaryIncludeBinding gameLogAndSummary;

  @Nullable
  public final TextView gameSummary;

  @NonNull
  public final BoardGameTypeNameMergeBinding gameTypeName;

  @Nullable
  public final GameLogEntryBinding latestGameLogEntry;

  /**
   * Each toolbar and AppBarLayout container here is nullable on its own, so check each one
   * separately before use.
   */
  @Nullable
  public final MaterialToolbar leftToolbar;

  @NonNull
  public final PlayingLeftToolbarMergeBinding leftToolbarButtons;

  @Nullable
  public final AppBarLayout leftToolbarContainer;

  @NonNull
  public final PlayingPropositionIncludeBinding propositionAnswer;

  @Nullable
  public final MaterialToolbar rightToolbar;

  @NonNull
  public final BoardRightToolbarMergeBinding rightToolbarButtons;

  @Nullable
  public final AppBarLayout rightToolbarContainer;

  /**
   * Declared as a plain View, so code cannot rely on a particular layout class for the root.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final ImageButton sendMessageButton;

  @Nullable
  public final MaterialToolbar toolbar;

  @Nullable
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final BoardPiecesCountersIncludeBinding topPiecesCounters;

  @NonNull
  public final PlayingUnrecoverableErrorIncludeBinding unrecoverableError;

  /**
   * Holds the last view-model set; getViewModel returns it, and it is null until one is set.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * Nested bindings and views are stored unchanged, and the nullable ones may arrive as null.
   */
  public PlayingGameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayingAfterGameSummaryIncludeBinding afterGameSummary, PlayingBoardMergeBinding board,
      LinearLayout boardLayout, BoardPiecesCountersIncludeBinding bottomPiecesCounters,
      PlayingCountdownMergeBinding countdown, GameLogAndSummaryIncludeBinding gameLogAndSummary,
      TextView gameSummary, BoardGameTypeNameMergeBinding gameTypeName,
      GameLogEntryBinding latestGameLogEntry, MaterialToolbar leftToolbar,
      PlayingLeftToolbarMergeBinding leftToolbarButtons, AppBarLayout leftToolbarContainer,
      PlayingPropositionIncludeBinding propositionAnswer, MaterialToolbar rightToolbar,
      BoardRightToolbarMergeBinding rightToolbarButtons, AppBarLayout rightToolbarContainer,
      View rootLayout, ImageButton sendMessageButton, MaterialToolbar toolbar,
      AppBarLayout toolbarContainer, BoardPiecesCountersIncludeBinding topPiecesCounters,
      PlayingUnrecoverableErrorIncludeBinding unrecoverableError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterGameSummary = afterGameSummary;
    this.board = board;
    this.boardLayout = boardLayout;
    this.bottomPiecesCounters = bottomPiecesCounters;
    this.countdown = countdown;
    this.gameLogAndSummary = gameLogAndSummary;
    this.gameSummary = gameSummary;
    this.gameTypeName = gameTypeName;
    this.latestGameLogEntry = latestGameLogEntry;
    this.leftToolbar = leftToolbar;
    this.leftToolbarButtons = leftToolbarButtons;
    this.leftToolbarContainer = leftToolbarContainer;
    this.propositionAnswer = propositionAnswer;
    this.rightToolbar = rightToolbar;
    this.rightToolbarButtons = rightToolbarButtons;
    this.rightToolbarContainer = rightToolbarContainer;
    this.rootLayout = rootLayout;
    this.sendMessageButton = sendMessageButton;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.topPiecesCounters = topPiecesCounters;
    this.unrecoverableError = unrecoverableError;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayingGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form with the same layout id; they
    // differ only in parent, attach flag and component.
    return ViewDataBinding.<PlayingGameFragmentBinding>inflateInternal(inflater, R.layout.playing_game_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PlayingGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<PlayingGameFragmentBinding>inflateInternal(inflater, R.layout.playing_game_fragment, null, false, component);
  }

  public static PlayingGameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayingGameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated playing_game_fragment layout for this cast to hold.
    return (PlayingGameFragmentBinding)bind(component, view, R.layout.playing_game_fragment);
  }
}
