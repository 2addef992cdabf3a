/*
 * Declares the binding for the replays_library layout: a RecyclerView of games, a no-game message,
 * a reload button and a LinearLayout root, plus a bindable SummaryViewModel. The static factories
 * inflate or bind that layout by its resource id, and the overloads without a component pass the
 * default one.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel;

public abstract class ReplaysLibraryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView noGameMessage;
    @NonNull
    public final Button reloadLibraryButton;
    @NonNull
    public final LinearLayout rootLayout;

    @Bindable
    protected SummaryViewModel mViewModel;

    /**
     * The views arrive in the order list, message, button, root; the subclass supplies them from
     * binding slots 3, 2, 1 and 0.
     */
    public ReplaysLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, TextView noGameMessage, Button reloadLibraryButton,
        LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.noGameMessage = noGameMessage;
        this.reloadLibraryButton = reloadLibraryButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses store the model and schedule the views that depend on its LiveData.
     */
    public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

    @Nullable
    public SummaryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ReplaysLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so plain callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReplaysLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReplaysLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReplaysLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates replays_library; the parent and attachToRoot behave as in LayoutInflater.
        return ViewDataBinding.<ReplaysLibraryBinding>inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.replays_library, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ReplaysLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller adds the root view where it is needed.
        return ViewDataBinding.<ReplaysLibraryBinding>inflateInternal(inflater, belmevia.boardgames.checkers.androidapp.R.layout.replays_library, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ReplaysLibraryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast requires the view to be the root of replays_library.
        return (ReplaysLibraryBinding) bind(component, view, belmevia.boardgames.checkers.androidapp.R.layout.replays_library);
    }
}
