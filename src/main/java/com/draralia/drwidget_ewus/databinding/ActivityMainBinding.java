/*
 * Gives typed access to the activity_main layout: an ImageButton checkBtn, an EditText inputField
 * and a ListView usersList inside a LinearLayout root. inflate builds the layout and passes its
 * root to bind, which requires all three children and throws a NullPointerException naming the
 * first missing id.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkBtn;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ListView usersList;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton checkBtn,
      @NonNull EditText inputField, @NonNull ListView usersList) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.inputField = inputField;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order checkBtn, inputField, usersList; the first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.check_btn;
      ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.users_list;
      ListView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, checkBtn, inputField, usersList);
    }
    // getResourceName gives the package-qualified name, for example
    // com.draralia.drwidget_ewus:id/users_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
