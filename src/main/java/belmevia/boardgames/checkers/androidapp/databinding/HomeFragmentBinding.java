/*
 * Holds typed references to the ten views of the home_fragment layout, together with the home
 * ViewModel. These views include a fragment container and two layout guidelines. The class also
 * supplies static factories that inflate that layout or bind a view inflated from it. Callers get
 * an instance through inflate or bind and then assign the model with setViewModel, which a
 * concrete subclass implements.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.home.ViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * All ten views are required non-null; _localFieldCount sizes the observer slots the subclass
   * can register.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView appVersionText, @NonNull TextView brandingCheckersText,
      @NonNull ConstraintLayout brandingContainer, @NonNull Guideline brandingGuideline,
      @NonNull TextView brandingMainText, @NonNull ImageView logo,
      @NonNull ConstraintLayout mainLayout, @NonNull Guideline middleVerticalGuideline,
      @NonNull FragmentContainerView navigationHostFragmentOnline,
      @NonNull CoordinatorLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionText = appVersionText;
    this.brandingCheckersText = brandingCheckersText;
    this.brandingContainer = brandingContainer;
    this.brandingGuideline = brandingGuideline;
    this.brandingMainText = brandingMainText;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.middleVerticalGuideline = middleVerticalGuideline;
    this.navigationHostFragmentOnline = navigationHostFragmentOnline;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView brandingCheckersText;

  @NonNull
  public final ConstraintLayout brandingContainer;

  /**
   * Guideline is a ConstraintLayout helper that positions sibling views and draws nothing itself.
   */
  @NonNull
  public final Guideline brandingGuideline;

  @NonNull
  public final TextView brandingMainText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Guideline middleVerticalGuideline;

  /**
   * A FragmentContainerView hosts fragments placed into it, so its content is managed through a
   * fragment manager rather than through this binding.
   */
  @NonNull
  public final FragmentContainerView navigationHostFragmentOnline;

  @NonNull
  public final CoordinatorLayout rootLayout;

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
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component and no parent, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the result to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes the home_fragment layout id so the library creates the binding type for that layout.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding the library returns for view under the home_fragment layout id.
    return (HomeFragmentBinding)bind(bindingComponent, view, R.layout.home_fragment);
  }
}
