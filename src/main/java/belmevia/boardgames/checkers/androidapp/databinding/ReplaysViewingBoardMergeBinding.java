/*
 * Exposes the replay viewer's board area (the board, top and bottom frames and two side pickers)
 * as typed, non-null fields and holds the ViewingViewModel they display. Instances come from an
 * inflate overload, which builds the views from the board layout, or from bind, which wraps views
 * already inflated. Overloads without a component argument use DataBindingUtil's default
 * component. Setting the view model is left to a concrete subclass through setViewModel.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.board.BoardView;
import belmevia.boardgames.checkers.androidapp.board.SidePickerView;
import belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel;

public abstract class ReplaysViewingBoardMergeBinding extends ViewDataBinding {
  @NonNull
  public final BoardView board;

  @NonNull
  public final FrameLayout bottomSide;

  @NonNull
  public final SidePickerView bottomSidePicker;

  @NonNull
  public final FrameLayout topSide;

  @NonNull
  public final SidePickerView topSidePicker;

  /**
   * Current view model, which stays null until a subclass's setViewModel stores one; getViewModel
   * returns it as it is.
   */
  @Bindable
  protected ViewingViewModel mViewModel;

  /**
   * Views arrive already located, and _localFieldCount tells the base class how many observable
   * slots to keep.
   */
  public ReplaysViewingBoardMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoardView board, FrameLayout bottomSide,
      SidePickerView bottomSidePicker, FrameLayout topSide, SidePickerView topSidePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.board = board;
    this.bottomSide = bottomSide;
    this.bottomSidePicker = bottomSidePicker;
    this.topSide = topSide;
    this.topSidePicker = topSidePicker;
  }

  public abstract void setViewModel(@Nullable ViewingViewModel viewModel);

  @Nullable
  public ViewingViewModel getViewModel() {
    return mViewModel;
  }

  public static ReplaysViewingBoardMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysViewingBoardMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<ReplaysViewingBoardMergeBinding>inflateInternal(inflater, R.layout.replays_viewing_board_merge, root, attachToRoot, component);
  }

  public static ReplaysViewingBoardMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysViewingBoardMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return detached views, which the caller must place.
    return ViewDataBinding.<ReplaysViewingBoardMergeBinding>inflateInternal(inflater, R.layout.replays_viewing_board_merge, null, false, component);
  }

  public static ReplaysViewingBoardMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysViewingBoardMergeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout for the cast to hold.
    return (ReplaysViewingBoardMergeBinding)bind(component, view, R.layout.replays_viewing_board_merge);
  }
}
