/*
 * Base data-binding class for the `board_pieces_counters_include` layout. It exposes the count
 * texts and icons for men and kings, a separator and the root `LinearLayout`, along with two
 * bindable variables: a `bottomOriented` flag and a `ViewModel`. As with the other binding, each
 * `inflate` and `bind` overload without a component passes `DataBindingUtil`'s default component
 * to its twin, which calls the `ViewDataBinding` helpers with this layout's id. The subclass
 * implements both setters and the view updates.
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
import belmevia.boardgames.checkers.androidapp.board.ViewModel;

public abstract class BoardPiecesCountersIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView kingsCount;

  @NonNull
  public final ImageView kingsIcon;

  @NonNull
  public final TextView menCount;

  @NonNull
  public final ImageView menIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView separator;

  /**
   * A boxed `Boolean`, so it can be null when never set; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mBottomOriented;

  /**
   * Filled by the subclass's `setViewModel`; null until then.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * Arguments must come in exactly this order. `kingsCount`, `menCount` and `separator` are all
   * `TextView`s, and the two icons are both `ImageView`s, so a swap would compile and quietly wire
   * the wrong views.
   */
  public BoardPiecesCountersIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView kingsCount, ImageView kingsIcon, TextView menCount,
      ImageView menIcon, LinearLayout rootLayout, TextView separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kingsCount = kingsCount;
    this.kingsIcon = kingsIcon;
    this.menCount = menCount;
    this.menIcon = menIcon;
    this.rootLayout = rootLayout;
    this.separator = separator;
  }

  public abstract void setBottomOriented(@Nullable Boolean bottomOriented);

  @Nullable
  public Boolean getBottomOriented() {
    return mBottomOriented;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BoardPiecesCountersIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoardPiecesCountersIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is true, the inflated `LinearLayout` is added to `root`; otherwise
    // `root` only supplies layout parameters.
    return ViewDataBinding.<BoardPiecesCountersIncludeBinding>inflateInternal(inflater, R.layout.board_pieces_counters_include, root, attachToRoot, component);
  }

  @NonNull
  public static BoardPiecesCountersIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoardPiecesCountersIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached, and `layout_` attributes on the root
    // have no parent to apply them.
    return ViewDataBinding.<BoardPiecesCountersIncludeBinding>inflateInternal(inflater, R.layout.board_pieces_counters_include, null, false, component);
  }

  public static BoardPiecesCountersIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoardPiecesCountersIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (BoardPiecesCountersIncludeBinding)bind(component, view, R.layout.board_pieces_counters_include);
  }
}
