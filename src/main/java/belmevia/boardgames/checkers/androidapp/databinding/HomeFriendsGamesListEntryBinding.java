/*
 * Declares the view fields for one friends-games list row and the static entry points that create
 * or attach such a binding. The row has an avatar image, a player name text, a game type text and
 * a root LinearLayout. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * hands the home_friends_games_list_entry layout to the base class, and the concrete subclass
 * supplies the views through the constructor, which assigns each final field once.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

public abstract class HomeFriendsGamesListEntryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView gameTypeName;
    @NonNull
    public final android.widget.TextView playerName;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public HomeFriendsGamesListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView gameTypeName
        , android.widget.TextView playerName
        , android.widget.LinearLayout rootLayout
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.gameTypeName = gameTypeName;
        this.playerName = playerName;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomeFriendsGamesListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeFriendsGamesListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row layout under root and returns the binding made for it,
        // attaching the row to root only when attachToRoot is true.
        return ViewDataBinding.<HomeFriendsGamesListEntryBinding>inflateInternal(inflater, R.layout.home_friends_games_list_entry, root, attachToRoot, component);
    }
    @NonNull
    public static HomeFriendsGamesListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeFriendsGamesListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because no parent is given, the row is inflated detached, and its layout parameters are
        // not resolved against any parent.
        return ViewDataBinding.<HomeFriendsGamesListEntryBinding>inflateInternal(inflater, R.layout.home_friends_games_list_entry, null, false, component);
    }

    public static HomeFriendsGamesListEntryBinding bind(@NonNull  View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFriendsGamesListEntryBinding bind(@NonNull  View view, @Nullable  Object component) {
        // The layout id lets the base class pick the matching binding, so the cast holds only for
        // views inflated from home_friends_games_list_entry.
        return (HomeFriendsGamesListEntryBinding) bind(component, view, R.layout.home_friends_games_list_entry);
    }
}
