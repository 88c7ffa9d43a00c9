/*
 * Binds the info_layout layout: inflate or bind produces an object holding the LinearLayout root
 * and its single required TextView, kwarantanna. bind throws a NullPointerException naming the id
 * if that TextView is absent, so a returned binding always has both references set.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kwarantanna;

  private InfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView kwarantanna) {
    this.rootView = rootView;
    this.kwarantanna = kwarantanna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params and attaching is left to the next
    // lines; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.kwarantanna;
      TextView kwarantanna = ViewBindings.findChildViewById(rootView, id);
      if (kwarantanna == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new InfoLayoutBinding((LinearLayout) rootView, kwarantanna);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
