/*
 * Declares the view handles and the bindable view model of the profile layout, plus the static
 * entry points that inflate or bind it. Every inflate and bind overload ends in a ViewDataBinding
 * call with R.layout.profile_fragment, and the forms without a component pass DataBindingUtil's
 * default component. A concrete subclass supplies every view through the constructor and
 * implements setViewModel. Three fields are nested bindings of the same games-by-mode summary
 * include type, each exposing its own views and variables.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.profile.ViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View additionalDivider1;

  @NonNull
  public final View additionalDivider2;

  /**
   * A nested binding rather than a view; its title, counts and latest game are set through its own
   * setters.
   */
  @NonNull
  public final ProfileGamesByModeSummaryIncludeBinding aiGamesSummary;

  /**
   * Marked nullable, unlike most views here; this field and the two after it may be null, so check
   * before use.
   */
  @Nullable
  public final LinearLayout gamesContainer;

  @Nullable
  public final ScrollView gamesScroll;

  @Nullable
  public final Barrier gamesSummariesBarrier;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final Guideline loadingEndGuideline;

  @NonNull
  public final Guideline loadingStartGuideline;

  @NonNull
  public final View mainDivider;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView onlineRankingMessage;

  @NonNull
  public final ImageView playerAvatar;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ProfileGamesByModeSummaryIncludeBinding privateOnlineGamesSummary;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ProfileGamesByModeSummaryIncludeBinding publicOnlineGamesSummary;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Barrier signInDataBarrier;

  @NonNull
  public final TextView signInMessage;

  @NonNull
  public final LinearProgressIndicator signInProgressBar;

  @NonNull
  public final TextView unlockedAchievementsMessage;

  @NonNull
  public final Button viewAchievementsButton;

  /**
   * Protected so the subclass setter can store it; getViewModel returns this field as it is.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * Stores each view exactly as passed, so the argument order must match the subclass call;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View additionalDivider1, View additionalDivider2,
      ProfileGamesByModeSummaryIncludeBinding aiGamesSummary, LinearLayout gamesContainer,
      ScrollView gamesScroll, Barrier gamesSummariesBarrier, View headerDivider,
      Guideline loadingEndGuideline, Guideline loadingStartGuideline, View mainDivider,
      ConstraintLayout mainLayout, TextView onlineRankingMessage, ImageView playerAvatar,
      TextView playerName, ProfileGamesByModeSummaryIncludeBinding privateOnlineGamesSummary,
      LinearProgressIndicator progressBar,
      ProfileGamesByModeSummaryIncludeBinding publicOnlineGamesSummary,
      CoordinatorLayout rootLayout, Button signInButton, Barrier signInDataBarrier,
      TextView signInMessage, LinearProgressIndicator signInProgressBar,
      TextView unlockedAchievementsMessage, Button viewAchievementsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDivider1 = additionalDivider1;
    this.additionalDivider2 = additionalDivider2;
    this.aiGamesSummary = aiGamesSummary;
    this.gamesContainer = gamesContainer;
    this.gamesScroll = gamesScroll;
    this.gamesSummariesBarrier = gamesSummariesBarrier;
    this.headerDivider = headerDivider;
    this.loadingEndGuideline = loadingEndGuideline;
    this.loadingStartGuideline = loadingStartGuideline;
    this.mainDivider = mainDivider;
    this.mainLayout = mainLayout;
    this.onlineRankingMessage = onlineRankingMessage;
    this.playerAvatar = playerAvatar;
    this.playerName = playerName;
    this.privateOnlineGamesSummary = privateOnlineGamesSummary;
    this.progressBar = progressBar;
    this.publicOnlineGamesSummary = publicOnlineGamesSummary;
    this.rootLayout = rootLayout;
    this.signInButton = signInButton;
    this.signInDataBarrier = signInDataBarrier;
    this.signInMessage = signInMessage;
    this.signInProgressBar = signInProgressBar;
    this.unlockedAchievementsMessage = unlockedAchievementsMessage;
    this.viewAchievementsButton = viewAchievementsButton;
  }

  /**
   * Abstract so the concrete binding decides how a new view model is applied to the views.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not yet added to it.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view hierarchy instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the profile_fragment layout id and casts the result to this type.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
