/*
 * Defines the binding contract for a layout that summarises one saved replay: it holds a reference
 * to each view in that layout, two bindable inputs (a game summary and a flag for showing the file
 * name), and static factories that either inflate the layout or attach to a view already inflated
 * from it. A subclass supplies the setters, which store the input and schedule a rebind rather
 * than touching views directly. Callers typically inflate or bind first, then set the inputs, and
 * the views change when pending bindings run.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.replays.GameSummary;

public abstract class ReplaysSummaryGameSummaryIncludeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView fallbackDate;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final LinearLayout metadata;

  @NonNull
  public final TextView player1Name;

  @NonNull
  public final TextView player2Name;

  @NonNull
  public final TextView rawDate;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button showResultButton;

  @NonNull
  public final LinearLayout texts;

  @NonNull
  public final ImageView variantIcon;

  @NonNull
  public final TextView versus;

  @NonNull
  public final Button watchButton;

  /**
   * Last summary passed to setGameSummary; null until set, and a null summary is rendered with
   * empty texts rather than rejected.
   */
  @Bindable
  protected GameSummary mGameSummary;

  /**
   * Boxed so it can be null; the implementation unboxes null as false, which hides the file name
   * view.
   */
  @Bindable
  protected Boolean mShowFilename;

  /**
   * The views arrive already located by the subclass, in this parameter order; _localFieldCount is
   * the number of observable inputs the subclass watches for changes.
   */
  public ReplaysSummaryGameSummaryIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttons, LinearLayout data, TextView datetime,
      TextView fallbackDate, TextView filename, TextView gameType, LinearLayout metadata,
      TextView player1Name, TextView player2Name, TextView rawDate, LinearLayout rootLayout,
      Button showResultButton, LinearLayout texts, ImageView variantIcon, TextView versus,
      Button watchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.data = data;
    this.datetime = datetime;
    this.fallbackDate = fallbackDate;
    this.filename = filename;
    this.gameType = gameType;
    this.metadata = metadata;
    this.player1Name = player1Name;
    this.player2Name = player2Name;
    this.rawDate = rawDate;
    this.rootLayout = rootLayout;
    this.showResultButton = showResultButton;
    this.texts = texts;
    this.variantIcon = variantIcon;
    this.versus = versus;
    this.watchButton = watchButton;
  }

  /**
   * Implementations mark the summary dirty and request a rebind, so views reflect the new value
   * only after the pending bindings execute.
   */
  public abstract void setGameSummary(@Nullable GameSummary gameSummary);

  @Nullable
  public GameSummary getGameSummary() {
    return mGameSummary;
  }

  /**
   * Same deferred update as setGameSummary; only the file name view's visibility depends on this
   * value.
   */
  public abstract void setShowFilename(@Nullable Boolean showFilename);

  @Nullable
  public Boolean getShowFilename() {
    return mShowFilename;
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere and layout params from a
   * parent are not applied.
   */
  @NonNull
  public static ReplaysSummaryGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true the new
   * views are added to root.
   */
  @NonNull
  public static ReplaysSummaryGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplaysSummaryGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends here, passing the fixed layout resource so the returned binding
    // always matches this layout.
    return ViewDataBinding.<ReplaysSummaryGameSummaryIncludeBinding>inflateInternal(inflater, R.layout.replays_summary_game_summary_include, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ReplaysSummaryGameSummaryIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ReplaysSummaryGameSummaryIncludeBinding>inflateInternal(inflater, R.layout.replays_summary_game_summary_include, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a view tree inflated from this layout; otherwise the cast in the
   * overload below fails.
   */
  public static ReplaysSummaryGameSummaryIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysSummaryGameSummaryIncludeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for an existing view using the layout id, then narrows it to this type.
    return (ReplaysSummaryGameSummaryIncludeBinding)bind(bindingComponent, view, R.layout.replays_summary_game_summary_include);
  }
}
