/*
 * Gives typed access to the playing_countdown_merge layout: a text view for the remaining seconds
 * inside a frame layout, plus the bindable ViewModel that feeds them. Instances come from inflate
 * or bind, which both delegate to ViewDataBinding with this layout id, and the concrete subclass
 * supplies setViewModel and the actual view updates.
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
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public abstract class PlayingCountdownMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView remainingDurationInSeconds;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The subclass reads this each time bindings run; while it is null the countdown is treated as
   * zero seconds and the text is hidden.
   */
  @Bindable
  protected ViewModel mViewModel;

  public PlayingCountdownMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remainingDurationInSeconds, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainingDurationInSeconds = remainingDurationInSeconds;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayingCountdownMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingCountdownMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing an explicit component replaces the default binding component; the overloads without
    // one forward here or to the two-argument form.
    return ViewDataBinding.<PlayingCountdownMergeBinding>inflateInternal(inflater, R.layout.playing_countdown_merge, root, attachToRoot, component);
  }

  @NonNull
  public static PlayingCountdownMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingCountdownMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayingCountdownMergeBinding>inflateInternal(inflater, R.layout.playing_countdown_merge, null, false, component);
  }

  public static PlayingCountdownMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayingCountdownMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated playing_countdown_merge layout for the cast to
    // hold.
    return (PlayingCountdownMergeBinding)bind(component, view, R.layout.playing_countdown_merge);
  }
}
