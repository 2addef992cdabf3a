/*
 * Holds typed references to the six views of the game_log_and_summary_include layout, together
 * with the gamelog ViewModel they are bound to. It also provides static factories that either
 * inflate that layout or wrap a view already inflated from it. Callers get an instance through
 * inflate or bind and assign the model with setViewModel. The concrete subclass then turns later
 * model changes into view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.gamelog.ViewModel;

public abstract class GameLogAndSummaryIncludeBinding extends ViewDataBinding {
  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observer slots to reserve for the subclass's observed properties.
   */
  public GameLogAndSummaryIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout elevationHelper, @NonNull RecyclerView gameLog,
      @NonNull LinearLayout gameLogHeader, @NonNull ImageButton gameLogVisibilityToggle,
      @NonNull TextView gameSummary, @NonNull LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevationHelper = elevationHelper;
    this.gameLog = gameLog;
    this.gameLogHeader = gameLogHeader;
    this.gameLogVisibilityToggle = gameLogVisibilityToggle;
    this.gameSummary = gameSummary;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public final LinearLayout elevationHelper;

  @NonNull
  public final RecyclerView gameLog;

  @NonNull
  public final LinearLayout gameLogHeader;

  @NonNull
  public final ImageButton gameLogVisibilityToggle;

  @NonNull
  public final TextView gameSummary;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected ViewModel mViewModel;

  /**
   * Implementations must store the model and schedule a rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GameLogAndSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates without a parent, so the result is not
    // attached and no parent layout parameters are applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameLogAndSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<GameLogAndSummaryIncludeBinding>inflateInternal(inflater, R.layout.game_log_and_summary_include, null, false, bindingComponent);
  }

  @NonNull
  public static GameLogAndSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is added to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameLogAndSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GameLogAndSummaryIncludeBinding>inflateInternal(inflater, R.layout.game_log_and_summary_include, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GameLogAndSummaryIncludeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameLogAndSummaryIncludeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (GameLogAndSummaryIncludeBinding)bind(bindingComponent, view, R.layout.game_log_and_summary_include);
  }
}
