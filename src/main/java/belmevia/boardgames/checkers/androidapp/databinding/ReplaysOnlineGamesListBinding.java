/*
 * Gives typed access to the replays_online_games_list layout: a root ConstraintLayout and a
 * SummaryViewModel variable. The static inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those call
 * ViewDataBinding with R.layout.replays_online_games_list. The concrete setViewModel is left to a
 * subclass such as ReplaysOnlineGamesListBindingImpl.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;

public abstract class ReplaysOnlineGamesListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written only by a subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected SummaryViewModel mViewModel;

  public ReplaysOnlineGamesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations decide whether a new model marks the binding dirty;
   * ReplaysOnlineGamesListBindingImpl only stores it.
   */
  public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

  @Nullable
  public SummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReplaysOnlineGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysOnlineGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysOnlineGamesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplaysOnlineGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout inflateInternal inflates; the component may be null.
    return ViewDataBinding.<ReplaysOnlineGamesListBinding>inflateInternal(inflater, R.layout.replays_online_games_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReplaysOnlineGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReplaysOnlineGamesListBinding>inflateInternal(inflater, R.layout.replays_online_games_list, null, false, component);
  }

  @Deprecated
  public static ReplaysOnlineGamesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the shared bind returning a binding of this type for
    // replays_online_games_list.
    return (ReplaysOnlineGamesListBinding)bind(component, view, R.layout.replays_online_games_list);
  }
}
