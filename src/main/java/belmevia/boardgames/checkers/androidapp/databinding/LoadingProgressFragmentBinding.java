/*
 * Declares the data binding for the loading-progress screen: public references to its views,
 * including a progress indicator, status and remaining-time labels and three guidelines, plus a
 * bindable loading ViewModel. A concrete subclass supplies setViewModel and the binding logic
 * behind it. The static inflate and bind helpers all work with the loading_progress_fragment
 * layout, using either the default binding component or one passed in.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.loading.ViewModel;

public abstract class LoadingProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView onlinePlayers;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Guideline progressEndGuideline;

  @NonNull
  public final Guideline progressStartGuideline;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Guideline verticalCenterGuideline;

  /**
   * Read by getViewModel; written by the subclass's setViewModel, so it stays null until a
   * ViewModel is set.
   */
  @Bindable
  protected ViewModel mViewModel;

  public LoadingProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ImageView logo, TextView onlinePlayers,
      LinearProgressIndicator progressBar, Guideline progressEndGuideline,
      Guideline progressStartGuideline, TextView remainingTime, ConstraintLayout rootLayout,
      TextView statusText, Guideline verticalCenterGuideline) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.logo = logo;
    this.onlinePlayers = onlinePlayers;
    this.progressBar = progressBar;
    this.progressEndGuideline = progressEndGuideline;
    this.progressStartGuideline = progressStartGuideline;
    this.remainingTime = remainingTime;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoadingProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads delegate to the deprecated ones with DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance created for it, typed
    // as this class.
    return ViewDataBinding.<LoadingProgressFragmentBinding>inflateInternal(inflater, R.layout.loading_progress_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingProgressFragmentBinding>inflateInternal(inflater, R.layout.loading_progress_fragment, null, false, component);
  }

  public static LoadingProgressFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate helpers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingProgressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from loading_progress_fragment, the layout id passed
    // here.
    return (LoadingProgressFragmentBinding)bind(component, view, R.layout.loading_progress_fragment);
  }
}
