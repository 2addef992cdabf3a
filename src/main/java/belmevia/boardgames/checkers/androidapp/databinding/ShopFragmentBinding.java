/*
 * Declares the binding for the shop screen layout. It exposes a list, a linear progress bar
 * between two guidelines, and the root ConstraintLayout as final public fields, and holds a shop
 * ViewModel as its one bindable variable. Concrete subclasses are handed the views by the
 * constructor and implement setViewModel. The static inflate and bind overloads all resolve to the
 * shop_fragment layout.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.shop.ViewModel;

/**
 * All view fields are assigned once in the constructor and are annotated non-null, so callers can
 * use them right after inflate or bind.
 */
public abstract class ShopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Guideline loadingEndGuideline;

  @NonNull
  public final Guideline loadingStartGuideline;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The ViewModel is kept here for getViewModel; how it reaches the views depends on the
   * subclass's setViewModel.
   */
  @Bindable
  protected ViewModel mViewModel;

  /**
   * _localFieldCount tells the base binding how many observable slots the subclass will register;
   * the views come from the subclass's mapped bindings array.
   */
  public ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Guideline loadingEndGuideline, Guideline loadingStartGuideline,
      LinearProgressIndicator progressBar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingEndGuideline = loadingEndGuideline;
    this.loadingStartGuideline = loadingStartGuideline;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations must assign mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether the new views are
   * added to root right away.
   */
  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied to the root.
    return (ShopFragmentBinding)ViewDataBinding.<ShopFragmentBinding>inflateInternal(inflater, R.layout.shop_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShopFragmentBinding)ViewDataBinding.<ShopFragmentBinding>inflateInternal(inflater, R.layout.shop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a shop_fragment hierarchy for the cast to this type to succeed.
    return (ShopFragmentBinding)ViewDataBinding.bind(component, view, R.layout.shop_fragment);
  }
}
