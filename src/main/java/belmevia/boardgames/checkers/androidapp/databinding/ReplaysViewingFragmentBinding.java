/*
 * Declares the typed view references and the bindable view model for the replay-viewing screen's
 * layout, R.layout.replays_viewing_fragment, and offers static entry points that either inflate
 * that layout or bind an already inflated view. Each inflate overload and the one-argument bind
 * pass DataBindingUtil.getDefaultComponent() to an overload that delegates to ViewDataBinding,
 * which returns a concrete subclass for this layout. That subclass fills the final fields once
 * through the constructor and implements setViewModel, which stores the model in mViewModel for
 * getViewModel to return.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel;

public abstract class ReplaysViewingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ReplaysViewingAfterGameSummaryIncludeBinding afterGameSummary;

  @NonNull
  public final ReplaysViewingBoardMergeBinding board;

  /**
   * ReplaysViewingFragmentBindingImpl passes null for this field and for gameSummary,
   * latestGameLogEntry, leftToolbar, leftToolbarContainer, rightToolbar and rightToolbarContainer.
   */
  @Nullable
  public final LinearLayout boardLayout;

  @NonNull
  public final BoardPiecesCountersIncludeBinding bottomPiecesCounters;

  @Nullable
  public final GameLogAndSummaryIncludeBinding gameLogAndSummary;

  @Nullable
  public final TextView gameSummary;

  @NonNull
  public final BoardGameTypeNameMergeBinding gameTypeName;

  @Nullable
  public final GameLogEntryBinding latestGameLogEntry;

  @Nullable
  public final MaterialToolbar leftToolbar;

  @NonNull
  public final ReplaysViewingLeftToolbarMergeBinding leftToolbarButtons;

  @Nullable
  public final AppBarLayout leftToolbarContainer;

  @NonNull
  public final ImageButton nextStateButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton previousStateButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @Nullable
  public final MaterialToolbar rightToolbar;

  @NonNull
  public final BoardRightToolbarMergeBinding rightToolbarButtons;

  @Nullable
  public final AppBarLayout rightToolbarContainer;

  @NonNull
  public final View rootLayout;

  /**
   * Declared nullable here, although ReplaysViewingFragmentBindingImpl fills it from its mapped
   * views and tags it in its constructor.
   */
  @Nullable
  public final MaterialToolbar toolbar;

  @Nullable
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final BoardPiecesCountersIncludeBinding topPiecesCounters;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; stays null until a model
   * is set.
   */
  @Bindable
  protected ViewingViewModel mViewModel;

  /**
   * The three leading arguments go unchanged to ViewDataBinding; the rest are stored once and
   * never reassigned, so the subclass must resolve every view before calling this.
   */
  public ReplaysViewingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReplaysViewingAfterGameSummaryIncludeBinding afterGameSummary,
      ReplaysViewingBoardMergeBinding board, LinearLayout boardLayout,
      BoardPiecesCountersIncludeBinding bottomPiecesCounters,
      GameLogAndSummaryIncludeBinding gameLogAndSummary, TextView gameSummary,
      BoardGameTypeNameMergeBinding gameTypeName, GameLogEntryBinding latestGameLogEntry,
      MaterialToolbar leftToolbar, ReplaysViewingLeftToolbarMergeBinding leftToolbarButtons,
      AppBarLayout leftToolbarContainer, ImageButton nextStateButton, ImageButton playPauseButton,
      ImageButton previousStateButton, LinearProgressIndicator progressBar,
      MaterialToolbar rightToolbar, BoardRightToolbarMergeBinding rightToolbarButtons,
      AppBarLayout rightToolbarContainer, View rootLayout, MaterialToolbar toolbar,
      AppBarLayout toolbarContainer, BoardPiecesCountersIncludeBinding topPiecesCounters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterGameSummary = afterGameSummary;
    this.board = board;
    this.boardLayout = boardLayout;
    this.bottomPiecesCounters = bottomPiecesCounters;
    this.gameLogAndSummary = gameLogAndSummary;
    this.gameSummary = gameSummary;
    this.gameTypeName = gameTypeName;
    this.latestGameLogEntry = latestGameLogEntry;
    this.leftToolbar = leftToolbar;
    this.leftToolbarButtons = leftToolbarButtons;
    this.leftToolbarContainer = leftToolbarContainer;
    this.nextStateButton = nextStateButton;
    this.playPauseButton = playPauseButton;
    this.previousStateButton = previousStateButton;
    this.progressBar = progressBar;
    this.rightToolbar = rightToolbar;
    this.rightToolbarButtons = rightToolbarButtons;
    this.rightToolbarContainer = rightToolbarContainer;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.topPiecesCounters = topPiecesCounters;
  }

  /**
   * Implementations store the model and schedule a rebind so the bound views pick up its values.
   */
  public abstract void setViewModel(@Nullable ViewingViewModel viewModel);

  @Nullable
  public ViewingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReplaysViewingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload with the default binding component, producing an
    // unattached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysViewingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplaysViewingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id, attaching it to parent only when
    // attachToParent is true, and casts the resulting binding to this type.
    return ViewDataBinding.<ReplaysViewingFragmentBinding>inflateInternal(inflater, R.layout.replays_viewing_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ReplaysViewingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout is inflated without layout params from a
    // container.
    return ViewDataBinding.<ReplaysViewingFragmentBinding>inflateInternal(inflater, R.layout.replays_viewing_fragment, null, false, component);
  }

  public static ReplaysViewingFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from replays_viewing_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysViewingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for the view with this layout id; the
    // cast assumes the view really came from that layout.
    return (ReplaysViewingFragmentBinding)bind(component, view, R.layout.replays_viewing_fragment);
  }
}
