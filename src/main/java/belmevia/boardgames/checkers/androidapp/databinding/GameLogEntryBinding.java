/*
 * Holds typed references to the icon, time, description and root views of the game_log_entry
 * layout. It offers static factories that inflate that layout or wrap a view already inflated from
 * it. It declares no bindable variable.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

public abstract class GameLogEntryBinding extends ViewDataBinding {
  /**
   * rootLayout is typed as a plain View, so only View methods are available on it without a cast.
   */
  public GameLogEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView eventDescription, @NonNull TextView eventTime, @NonNull ImageView icon,
      @NonNull View rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDescription = eventDescription;
    this.eventTime = eventTime;
    this.icon = icon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View rootLayout;

  @NonNull
  public static GameLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates without a parent, so the result is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<GameLogEntryBinding>inflateInternal(inflater, R.layout.game_log_entry, null, false, bindingComponent);
  }

  @NonNull
  public static GameLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated layout is added to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GameLogEntryBinding>inflateInternal(inflater, R.layout.game_log_entry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GameLogEntryBinding bind(@NonNull View view) {
    // Wraps a view previously inflated from game_log_entry rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameLogEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for view under the game_log_entry layout id and casts it to this type.
    return (GameLogEntryBinding)bind(bindingComponent, view, R.layout.game_log_entry);
  }
}
