/*
 * Wraps a single message entry layout, whose TextView is both the root and rootLayout. inflate
 * always inflates without attaching, then adds the view to the parent only when asked, and hands
 * the result to bind. bind checks for null and casts the root into both fields.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import belmevia.boardgames.checkers.androidapp.R;

public final class PlayingStandardMessagesListEntryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rootLayout;

  private PlayingStandardMessagesListEntryBinding(@NonNull TextView rootView,
      @NonNull TextView rootLayout) {
    this.rootView = rootView;
    // Both fields hold the same TextView, because the entry layout is that single view.
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingStandardMessagesListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingStandardMessagesListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.playing_standard_messages_list_entry, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingStandardMessagesListEntryBinding bind(@NonNull View rootView) {
    // A null view fails fast here rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root isn't a TextView.
    TextView rootLayout = (TextView) rootView;

    return new PlayingStandardMessagesListEntryBinding((TextView) rootView, rootLayout);
  }
}
