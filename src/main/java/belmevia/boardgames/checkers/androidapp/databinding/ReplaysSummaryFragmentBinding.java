/*
 * Declares the fields, view-model holder and factory methods shared by bindings of the replays
 * summary fragment layout. It holds non-null references to the guidelines, main layout, progress
 * bar, root coordinator, tab layout and view pager. inflate and bind pass the layout id
 * replays_summary_fragment to the data binding library, which creates the implementation for that
 * layout. The abstract setViewModel is where implementations react to a new view model.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;

public abstract class ReplaysSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline loadingEndGuideline;

  @NonNull
  public final Guideline loadingStartGuideline;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Implementations assign this in setViewModel, and getViewModel returns it; it is null until a
   * view model is set.
   */
  @Bindable
  protected SummaryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the implementation uses.
   */
  public ReplaysSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline loadingEndGuideline, Guideline loadingStartGuideline, LinearLayout mainLayout,
      LinearProgressIndicator progressBar, CoordinatorLayout rootLayout, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingEndGuideline = loadingEndGuideline;
    this.loadingStartGuideline = loadingStartGuideline;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations mark themselves dirty and request a rebind, so a new view model reaches the
   * views on the next binding pass.
   */
  public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

  @Nullable
  public SummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReplaysSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads taking a component end in inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaysSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReplaysSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ReplaysSummaryFragmentBinding>inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReplaysSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReplaysSummaryFragmentBinding>inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_fragment, null, false, component);
  }

  /**
   * Binds an already-inflated view, which must be the root of the replays_summary_fragment layout.
   */
  public static ReplaysSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplaysSummaryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReplaysSummaryFragmentBinding)bind(component, view, belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_fragment);
  }
}
