/*
 * Declares the binding for the replays_classic_games_list layout: a root ConstraintLayout field
 * and a bindable SummaryViewModel that a subclass stores. The static inflate and bind factories
 * all resolve through the layout resource id, and the non-deprecated overloads forward to the
 * deprecated ones with the default binding component.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;

public abstract class ReplaysClassicGamesListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected SummaryViewModel mViewModel;

    public ReplaysClassicGamesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Each concrete subclass decides whether storing the model also marks views for rebinding.
     */
    public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

    @Nullable
    public SummaryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ReplaysClassicGamesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need only the inflater, the parent and the
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReplaysClassicGamesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReplaysClassicGamesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReplaysClassicGamesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this exact layout; the parent and attachToRoot have their usual LayoutInflater
        // meaning.
        return ViewDataBinding.<ReplaysClassicGamesListBinding>inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.replays_classic_games_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ReplaysClassicGamesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.<ReplaysClassicGamesListBinding>inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.replays_classic_games_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ReplaysClassicGamesListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view passed in must be the root of this layout, because the result is cast to this
        // binding type.
        return (ReplaysClassicGamesListBinding) bind(component, view, belmevia.boardgames.checkers.androidapp.R.layout.replays_classic_games_list);
    }
}
