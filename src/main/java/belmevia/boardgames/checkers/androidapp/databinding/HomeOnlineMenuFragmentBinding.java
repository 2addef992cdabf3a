/*
 * Declares the view references and the view-model slot shared by concrete bindings of the home
 * online-menu layout. It also provides static helpers that inflate that layout, or bind an
 * existing view, and return the result as this type. Subclasses supply the views through the
 * constructor and implement setViewModel; getViewModel returns whatever was last stored in
 * mViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.home.ViewModel;

@SuppressWarnings("unchecked")
public abstract class HomeOnlineMenuFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView availableGamesIndicator;
    @NonNull
    public final Button backButton;
    /**
     * May be null; HomeOnlineMenuFragmentBindingImpl passes null for it.
     */
    @Nullable
    public final LinearLayout buttonsContainer;
    @NonNull
    public final Button inviteFriendButton;
    @NonNull
    public final Button joinFriendButton;
    /**
     * Nullable like buttonsContainer, so a subclass may pass null for it.
     */
    @Nullable
    public final Guideline leftGuideline;
    /**
     * Nullable, so callers must check it before use.
     */
    @Nullable
    public final Guideline middleGuideline;
    @NonNull
    public final TextView onlinePlayers;
    @NonNull
    public final Button playRankedGameButton;
    /**
     * Nullable, so callers must check it before use.
     */
    @Nullable
    public final Guideline rightGuideline;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Bindable
    protected ViewModel mViewModel;

    public HomeOnlineMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView availableGamesIndicator
        , Button backButton
        , LinearLayout buttonsContainer
        , Button inviteFriendButton
        , Button joinFriendButton
        , Guideline leftGuideline
        , Guideline middleGuideline
        , TextView onlinePlayers
        , Button playRankedGameButton
        , Guideline rightGuideline
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableGamesIndicator = availableGamesIndicator;
        this.backButton = backButton;
        this.buttonsContainer = buttonsContainer;
        this.inviteFriendButton = inviteFriendButton;
        this.joinFriendButton = joinFriendButton;
        this.leftGuideline = leftGuideline;
        this.middleGuideline = middleGuideline;
        this.onlinePlayers = onlinePlayers;
        this.playRankedGameButton = playRankedGameButton;
        this.rightGuideline = rightGuideline;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable ViewModel viewModel);
    /**
     * Returns the last view model stored by setViewModel, or null if none has been set.
     */
    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
     * inflated view is added to root.
     */
    @NonNull
    public static HomeOnlineMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static HomeOnlineMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from home_online_menu_fragment, using the default component.
     */
    @NonNull
    public static HomeOnlineMenuFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeOnlineMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning a binding built for
        // R.layout.home_online_menu_fragment.
        return (HomeOnlineMenuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_online_menu_fragment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static HomeOnlineMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeOnlineMenuFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_online_menu_fragment, null, false, bindingComponent);
    }
    /**
     * Passes the component and view to ViewDataBinding.bind together with the layout id, so a
     * binding for this layout is built around the existing view.
     */
    @Deprecated
    public static HomeOnlineMenuFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeOnlineMenuFragmentBinding)bind(bindingComponent, view, R.layout.home_online_menu_fragment);
    }
}
