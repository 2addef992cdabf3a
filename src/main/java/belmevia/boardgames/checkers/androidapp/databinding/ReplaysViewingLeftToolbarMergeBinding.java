/*
 * Declares the binding type for the left toolbar layout of the replay screen: it exposes the back
 * and show-hints buttons and holds a ViewingViewModel that a concrete subclass applies. Its static
 * inflate and bind factories all resolve to the replays_viewing_left_toolbar_merge layout, and the
 * shorter overloads fill in the default binding component.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel;

/**
 * Abstract because setViewModel and the binding logic come from a concrete subclass chosen for the
 * layout.
 */
public abstract class ReplaysViewingLeftToolbarMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton showHintsButton;

  /**
   * Kept protected so the subclass's setViewModel can store it; the getter below only reads it.
   */
  @Bindable
  protected ViewingViewModel mViewModel;

  /**
   * The local field count is passed through unchanged to ViewDataBinding, which sizes its observer
   * slots from it.
   */
  public ReplaysViewingLeftToolbarMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ImageButton showHintsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.showHintsButton = showHintsButton;
  }

  public abstract void setViewModel(@Nullable ViewingViewModel viewModel);

  @Nullable
  public ViewingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReplaysViewingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysViewingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must belong to this toolbar layout, since the cast in the component overload expects
   * this binding type.
   */
  public static ReplaysViewingLeftToolbarMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplaysViewingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ReplaysViewingLeftToolbarMergeBinding>inflateInternal(inflater, R.layout.replays_viewing_left_toolbar_merge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReplaysViewingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<ReplaysViewingLeftToolbarMergeBinding>inflateInternal(inflater, R.layout.replays_viewing_left_toolbar_merge, null, false, component);
  }

  @Deprecated
  public static ReplaysViewingLeftToolbarMergeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReplaysViewingLeftToolbarMergeBinding)bind(component, view, R.layout.replays_viewing_left_toolbar_merge);
  }
}
