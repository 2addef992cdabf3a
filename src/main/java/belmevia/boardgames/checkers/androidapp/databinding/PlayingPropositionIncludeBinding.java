/*
 * Holds the views of the proposition layout and the bound ViewModel, and offers static entry
 * points that inflate or bind R.layout.playing_proposition_include. The views are a MotionLayout
 * root, a ConstraintLayout container, the proposition text, a divider, and the replay and stand-up
 * buttons. The short inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding,
 * which creates the binding. Subclasses implement setViewModel to decide how the model fills these
 * views.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public abstract class PlayingPropositionIncludeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout propositionContainer;

  @NonNull
  public final TextView propositionText;

  @NonNull
  public final Button replayButton;

  /**
   * The root MotionLayout is kept separately from the container, so callers can drive its
   * transitions directly.
   */
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final Button standUpButton;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel; null until a model is
   * bound.
   */
  @Bindable
  protected ViewModel mViewModel;

  public PlayingPropositionIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ConstraintLayout propositionContainer,
      TextView propositionText, Button replayButton, MotionLayout rootLayout, Button standUpButton) {
    // The local field count tells ViewDataBinding how many observed values the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.propositionContainer = propositionContainer;
    this.propositionText = propositionText;
    this.replayButton = replayButton;
    this.rootLayout = rootLayout;
    this.standUpButton = standUpButton;
  }

  /**
   * Implementations store the model and request a rebind; passing null unbinds the model.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayingPropositionIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingPropositionIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root view and supplies its layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayingPropositionIncludeBinding bind(@NonNull View view) {
    // Reuses the binding already tied to the view, or creates one for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayingPropositionIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal returns; the explicit type argument
    // types the result.
    return ViewDataBinding.<PlayingPropositionIncludeBinding>inflateInternal(inflater, R.layout.playing_proposition_include, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayingPropositionIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachment, so the returned views stay detached.
    return ViewDataBinding.<PlayingPropositionIncludeBinding>inflateInternal(inflater, R.layout.playing_proposition_include, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlayingPropositionIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from playing_proposition_include.
    return (PlayingPropositionIncludeBinding)bind(component, view, R.layout.playing_proposition_include);
  }
}
