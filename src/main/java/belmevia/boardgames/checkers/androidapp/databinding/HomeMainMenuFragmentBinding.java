/*
 * Declares the main menu screen's views and a bindable view model reference. The views are three
 * play buttons, two resume icons, an availability indicator image, an online players text, the
 * root ConstraintLayout and two guidelines. The inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and pass the home_main_menu_fragment
 * layout to the base class. A concrete subclass provides the views through the constructor and
 * implements setViewModel.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.home.ViewModel;

public abstract class HomeMainMenuFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView availableGamesIndicator;
    /**
     * Marked nullable, unlike the views around it, so callers must check it before use.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Guideline leftGuideline;
    @NonNull
    public final android.widget.TextView onlinePlayers;
    @NonNull
    public final android.widget.Button playOnlineButton;
    @NonNull
    public final android.widget.Button playVsAiButton;
    @NonNull
    public final android.widget.Button playVsSelfButton;
    @NonNull
    public final android.widget.ImageView resumeAiGameIcon;
    @NonNull
    public final android.widget.ImageView resumeSelfGameIcon;
    /**
     * Nullable like leftGuideline, so code that positions against it must handle null.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Guideline rightGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Bindable
    protected ViewModel mViewModel;

    public HomeMainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView availableGamesIndicator
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , android.widget.TextView onlinePlayers
        , android.widget.Button playOnlineButton
        , android.widget.Button playVsAiButton
        , android.widget.Button playVsSelfButton
        , android.widget.ImageView resumeAiGameIcon
        , android.widget.ImageView resumeSelfGameIcon
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // Each final view field is assigned exactly once here, from the views the subclass found
        // in the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.availableGamesIndicator = availableGamesIndicator;
        this.leftGuideline = leftGuideline;
        this.onlinePlayers = onlinePlayers;
        this.playOnlineButton = playOnlineButton;
        this.playVsAiButton = playVsAiButton;
        this.playVsSelfButton = playVsSelfButton;
        this.resumeAiGameIcon = resumeAiGameIcon;
        this.resumeSelfGameIcon = resumeSelfGameIcon;
        this.rightGuideline = rightGuideline;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated menu to root only when attachToRoot is true and returns the
        // binding created for it.
        return ViewDataBinding.<HomeMainMenuFragmentBinding>inflateInternal(inflater, R.layout.home_main_menu_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static HomeMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeMainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place the root view.
        return ViewDataBinding.<HomeMainMenuFragmentBinding>inflateInternal(inflater, R.layout.home_main_menu_fragment, null, false, component);
    }

    public static HomeMainMenuFragmentBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeMainMenuFragmentBinding bind(@NonNull  View view, @Nullable  Object component) {
        // The layout id lets the base class choose the menu binding, so the cast holds only for
        // views inflated from home_main_menu_fragment.
        return (HomeMainMenuFragmentBinding) bind(component, view, R.layout.home_main_menu_fragment);
    }
    /**
     * getViewModel reads mViewModel, so an implementation must store the argument there for
     * getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable ViewModel viewModel);
}
