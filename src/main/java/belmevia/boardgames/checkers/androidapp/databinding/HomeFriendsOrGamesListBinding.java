/*
 * Holds direct references to the views of the friends-or-games list layout, a FrameLayout
 * containing a RecyclerView and a linear progress indicator. inflate never lets the inflater
 * attach the view; when asked, it adds the root to the parent itself. Both inflate paths end in
 * bind, which looks up each child by id and throws with the missing id's resource name. The root
 * FrameLayout is returned by getRoot and is also exposed as rootLayout.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import belmevia.boardgames.checkers.androidapp.R;

public final class HomeFriendsOrGamesListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public static HomeFriendsOrGamesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static HomeFriendsOrGamesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards makes inflate return the inflated root
        // rather than the parent, which bind needs for its FrameLayout cast.
        View root = inflater.inflate(R.layout.home_friends_or_games_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private HomeFriendsOrGamesListBinding(@NonNull FrameLayout rootView
         ,@NonNull RecyclerView list
         ,@NonNull LinearProgressIndicator progressBar
         ,@NonNull FrameLayout rootLayout
    ) {
        this.rootView = rootView;
        this.list = list;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomeFriendsOrGamesListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to one shared error path while id still
        // holds the id that was not found. For example, if list is found but progress_bar is not,
        // the message names progress_bar.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root view itself serves as rootLayout, so rootView and rootLayout are the same
            // object; the cast throws ClassCastException if the layout root is not a FrameLayout.
            FrameLayout rootLayout = (FrameLayout) rootView;

            return new HomeFriendsOrGamesListBinding((FrameLayout) rootView, list, progressBar,
                rootLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
