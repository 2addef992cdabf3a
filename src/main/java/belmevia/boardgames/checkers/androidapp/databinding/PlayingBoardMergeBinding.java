/*
 * Holds typed references to the board view and to the top and bottom side frames, each with a side
 * picker and a stand-up button, from the playing_board_merge layout, together with the bindable
 * ViewModel. Instances come either from the inflate overloads, which create the views, or from
 * bind, which attaches to views already inflated. Both routes go through ViewDataBinding with this
 * layout id. A subclass implements setViewModel.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.board.BoardView;
import belmevia.boardgames.checkers.androidapp.board.SidePickerView;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public abstract class PlayingBoardMergeBinding extends ViewDataBinding {
  @NonNull
  public final BoardView board;

  @NonNull
  public final FrameLayout bottomSide;

  @NonNull
  public final SidePickerView bottomSidePicker;

  @NonNull
  public final ImageButton bottomSideStandUp;

  @NonNull
  public final FrameLayout topSide;

  @NonNull
  public final SidePickerView topSidePicker;

  @NonNull
  public final ImageButton topSideStandUp;

  /**
   * Holds the last view-model handed to setViewModel; it stays null until one is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches; each
   * view argument is stored unchanged in its final field.
   */
  public PlayingBoardMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoardView board, FrameLayout bottomSide, SidePickerView bottomSidePicker,
      ImageButton bottomSideStandUp, FrameLayout topSide, SidePickerView topSidePicker,
      ImageButton topSideStandUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.board = board;
    this.bottomSide = bottomSide;
    this.bottomSidePicker = bottomSidePicker;
    this.bottomSideStandUp = bottomSideStandUp;
    this.topSide = topSide;
    this.topSidePicker = topSidePicker;
    this.topSideStandUp = topSideStandUp;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayingBoardMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil; attachToRoot follows
    // the usual LayoutInflater rule, so with a null root the views stay detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingBoardMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayingBoardMergeBinding>inflateInternal(inflater, R.layout.playing_board_merge, root, attachToRoot, component);
  }

  @NonNull
  public static PlayingBoardMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingBoardMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<PlayingBoardMergeBinding>inflateInternal(inflater, R.layout.playing_board_merge, null, false, component);
  }

  public static PlayingBoardMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayingBoardMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding; the view must come
    // from playing_board_merge for it to hold.
    return (PlayingBoardMergeBinding)bind(component, view, R.layout.playing_board_merge);
  }
}
