/*
 * Holds the views of the unrecoverable-error layout and the bound ViewModel, and offers static
 * entry points that inflate or bind R.layout.playing_unrecoverable_error_include. The views are a
 * title, a description, an icon and a quit button, placed by three guidelines inside a
 * ConstraintLayout root. The short inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding, which creates the binding. Subclasses implement setViewModel to decide how the
 * model reaches these views.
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

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public abstract class PlayingUnrecoverableErrorIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTitle;

  /**
   * The three Guideline fields are layout anchors that position the other views, not content.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * rootLayout is kept as a typed field next to the untyped root passed to the superclass
   * constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written only through the subclass's setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  protected ViewModel mViewModel;

  public PlayingUnrecoverableErrorIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorDescription, ImageView errorIcon, TextView errorTitle,
      Guideline horizontalGuideline, Guideline leftGuideline, Button quitButton,
      Guideline rightGuideline, ConstraintLayout rootLayout) {
    // _root becomes the binding's root view, and _localFieldCount sizes the table of observed
    // values the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDescription = errorDescription;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
    this.horizontalGuideline = horizontalGuideline;
    this.leftGuideline = leftGuideline;
    this.quitButton = quitButton;
    this.rightGuideline = rightGuideline;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; null detaches the model.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    // Returns whatever setViewModel last stored, so it is null before any call.
    return mViewModel;
  }

  @NonNull
  public static PlayingUnrecoverableErrorIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingUnrecoverableErrorIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingUnrecoverableErrorIncludeBinding bind(@NonNull View view) {
    // Returns the binding already tied to the view, or creates one for this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingUnrecoverableErrorIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the typed binding.
    return ViewDataBinding.<PlayingUnrecoverableErrorIncludeBinding>inflateInternal(inflater, R.layout.playing_unrecoverable_error_include, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayingUnrecoverableErrorIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment leaves the returned views detached.
    return ViewDataBinding.<PlayingUnrecoverableErrorIncludeBinding>inflateInternal(inflater, R.layout.playing_unrecoverable_error_include, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlayingUnrecoverableErrorIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from playing_unrecoverable_error_include.
    return (PlayingUnrecoverableErrorIncludeBinding)bind(component, view, R.layout.playing_unrecoverable_error_include);
  }
}
