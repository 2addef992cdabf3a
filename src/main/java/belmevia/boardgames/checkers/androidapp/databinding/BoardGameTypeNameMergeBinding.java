/*
 * Base data-binding class for the `board_game_type_name_merge` layout. It exposes the name
 * `TextView` and the root `FrameLayout`, and holds the bindable `ViewModel`. The `inflate`
 * overloads build the layout through `ViewDataBinding`, and `bind` wraps a view that already
 * exists. Each overload without a component argument delegates to its twin with
 * `DataBindingUtil`'s default component, so both paths end in the same library call. The subclass
 * implements `setViewModel` and the actual view updates.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.board.ViewModel;

public abstract class BoardGameTypeNameMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameTypeNameText;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Assigned by the subclass's `setViewModel`. It stays null until then, and `getViewModel`
   * returns it unchanged.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * `_localFieldCount` is how many observable fields the subclass watches. The implementation
   * passes 1, for its single `LiveData`.
   */
  public BoardGameTypeNameMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameTypeNameText, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameTypeNameText = gameTypeNameText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BoardGameTypeNameMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoardGameTypeNameMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is true, the inflated view is added to `root`. When it is false, `root`
    // only supplies layout parameters.
    return ViewDataBinding.<BoardGameTypeNameMergeBinding>inflateInternal(inflater, R.layout.board_game_type_name_merge, root, attachToRoot, component);
  }

  @NonNull
  public static BoardGameTypeNameMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoardGameTypeNameMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached, and `layout_` attributes on the layout's
    // root have no parent to apply them.
    return ViewDataBinding.<BoardGameTypeNameMergeBinding>inflateInternal(inflater, R.layout.board_game_type_name_merge, null, false, component);
  }

  public static BoardGameTypeNameMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoardGameTypeNameMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (BoardGameTypeNameMergeBinding)bind(component, view, R.layout.board_game_type_name_merge);
  }
}
