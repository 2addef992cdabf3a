/*
 * Holds typed references to the views of the profile-access hint popup layout, whose LinearLayout
 * root also serves as rootLayout. The inflate overloads inflate the layout and hand the result to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belmevia.boardgames.checkers.androidapp.R;

public final class HomeProfileAccessHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acknowledgeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView text;

  private HomeProfileAccessHintPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button acknowledgeButton, @NonNull LinearLayout content, @NonNull ImageView imageView,
      @NonNull LinearLayout rootLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.content = content;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProfileAccessHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProfileAccessHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
    // popup's own root rather than the parent; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_profile_access_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProfileAccessHintPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after it resolves to a resource name for the message.
    missingId: {
      id = R.id.acknowledge_button;
      Button acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself is rootLayout, so no lookup is needed here; a root of another type fails
      // this cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HomeProfileAccessHintPopupBinding((LinearLayout) rootView, acknowledgeButton,
          content, imageView, rootLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
