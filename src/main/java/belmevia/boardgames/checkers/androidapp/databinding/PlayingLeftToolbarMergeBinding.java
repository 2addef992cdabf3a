/*
 * Holds the four image buttons of the left toolbar layout and the bound ViewModel, and offers
 * static entry points that inflate or bind R.layout.playing_left_toolbar_merge. The short inflate
 * and bind overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass the layout id to ViewDataBinding, which returns the matching
 * binding. Subclasses implement setViewModel and decide how the model drives the buttons.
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
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public abstract class PlayingLeftToolbarMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton drawButton;

  @NonNull
  public final ImageButton surrenderButton;

  @NonNull
  public final ImageButton undoButton;

  /**
   * Written only by the subclass's setViewModel and returned by getViewModel; null until a model
   * is set.
   */
  @Bindable
  protected ViewModel mViewModel;

  public PlayingLeftToolbarMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton drawButton, ImageButton surrenderButton,
      ImageButton undoButton) {
    // The local field count sizes ViewDataBinding's table of observed fields, one slot per
    // observed value.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.drawButton = drawButton;
    this.surrenderButton = surrenderButton;
    this.undoButton = undoButton;
  }

  /**
   * Implementations store the model and schedule a rebind so the buttons pick up its values.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stands in for an explicit one, so this and the deprecated overload
    // produce the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingLeftToolbarMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root, attaching it only when attachToRoot is
    // true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<PlayingLeftToolbarMergeBinding>inflateInternal(inflater, R.layout.playing_left_toolbar_merge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayingLeftToolbarMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add the resulting views to a parent itself.
    return ViewDataBinding.<PlayingLeftToolbarMergeBinding>inflateInternal(inflater, R.layout.playing_left_toolbar_merge, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlayingLeftToolbarMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id, so the returned binding is of
    // this type.
    return (PlayingLeftToolbarMergeBinding)bind(component, view, R.layout.playing_left_toolbar_merge);
  }
}
