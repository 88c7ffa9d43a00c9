/*
 * Gives typed access to the activity_province layout, whose RelativeLayout root holds a single
 * ListView, provinceListView. inflate builds the layout and passes the root to bind, which looks
 * up that one id and either wraps both views in a binding or throws.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

public final class ActivityProvinceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast fails with ClassCastException if the layout's root is
   * changed to another container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView provinceListView;

  private ActivityProvinceBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView provinceListView) {
    this.rootView = rootView;
    this.provinceListView = provinceListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and a given parent only
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvinceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.province_list_view;
      ListView provinceListView = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a missing province_list_view is the only way to reach the throw.
      if (provinceListView == null) {
        break missingId;
      }

      return new ActivityProvinceBinding((RelativeLayout) rootView, provinceListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
