/*
 * Wraps the messages list layout, whose single RecyclerView is both the root and messagesList.
 * inflate always inflates without attaching, then adds the view to the parent only when asked, and
 * hands the result to bind. bind checks for null and casts the root into both fields.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import belmevia.boardgames.checkers.androidapp.R;

public final class PlayingStandardMessagesListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView messagesList;

  private PlayingStandardMessagesListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView messagesList) {
    this.rootView = rootView;
    // Both fields refer to the same RecyclerView, because the layout consists of that view alone.
    this.messagesList = messagesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingStandardMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingStandardMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout params, leaving
    // attachment to the next step.
    View root = inflater.inflate(R.layout.playing_standard_messages_list, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingStandardMessagesListBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView, despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root isn't a RecyclerView.
    RecyclerView messagesList = (RecyclerView) rootView;

    return new PlayingStandardMessagesListBinding((RecyclerView) rootView, messagesList);
  }
}
