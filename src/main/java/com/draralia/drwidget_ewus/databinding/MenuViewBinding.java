/*
 * Binds the menu_view layout, a LinearLayout root that holds four Buttons: bAbout, bQuit, bSearch
 * and bSettings. Callers can then reach the buttons without doing their own lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks the buttons up in that order
 * and stops at the first missing one, throwing a NullPointerException that carries that id's
 * resource name.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

public final class MenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bAbout;

  @NonNull
  public final Button bQuit;

  @NonNull
  public final Button bSearch;

  @NonNull
  public final Button bSettings;

  private MenuViewBinding(@NonNull LinearLayout rootView, @NonNull Button bAbout,
      @NonNull Button bQuit, @NonNull Button bSearch, @NonNull Button bSettings) {
    this.rootView = rootView;
    this.bAbout = bAbout;
    this.bQuit = bQuit;
    this.bSearch = bSearch;
    this.bSettings = bSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view the caller attaches later; because there is no parent, the root's own layout
    // params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, bQuit is missing, the break leaves id equal to R.id.bQuit, and bSearch and
    // bSettings are never looked up.
    missingId: {
      id = R.id.bAbout;
      Button bAbout = ViewBindings.findChildViewById(rootView, id);
      if (bAbout == null) {
        break missingId;
      }

      id = R.id.bQuit;
      Button bQuit = ViewBindings.findChildViewById(rootView, id);
      if (bQuit == null) {
        break missingId;
      }

      id = R.id.bSearch;
      Button bSearch = ViewBindings.findChildViewById(rootView, id);
      if (bSearch == null) {
        break missingId;
      }

      id = R.id.bSettings;
      Button bSettings = ViewBindings.findChildViewById(rootView, id);
      if (bSettings == null) {
        break missingId;
      }

      return new MenuViewBinding((LinearLayout) rootView, bAbout, bQuit, bSearch, bSettings);
    }
    // Resolves id, which still holds the id that failed, into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
