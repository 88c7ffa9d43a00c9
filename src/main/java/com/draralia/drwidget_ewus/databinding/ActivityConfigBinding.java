/*
 * Holds typed references to the views of the activity_config layout, so callers can reach them
 * without their own lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind can also be called directly on a view inflated elsewhere. It resolves all twenty child ids
 * in a fixed order and only then calls the private constructor. A binding exists only if every
 * child is found and the root is a LinearLayout, and its final fields stay tied to that one view
 * tree.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot, while the
 * public fields expose individual children directly.
 */
public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind throws rather than build a
   * binding with any child missing.
   */
  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final View View01;

  @NonNull
  public final View View42;

  @NonNull
  public final View View5341;

  @NonNull
  public final CheckBox cbTestServer;

  @NonNull
  public final TextView checkLogin;

  @NonNull
  public final TextView exportData;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView peselTitle;

  @NonNull
  public final TextView provTitle;

  @NonNull
  public final LinearLayout providenceSettings;

  @NonNull
  public final CheckBox providerCheckbox;

  @NonNull
  public final EditText providerName;

  @NonNull
  public final TextView province;

  @NonNull
  public final LinearLayout provinceLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPass;

  @NonNull
  public final TextView userTitle;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * checked for null.
   */
  private ActivityConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView01,
      @NonNull TextView TextView02, @NonNull View View01, @NonNull View View42,
      @NonNull View View5341, @NonNull CheckBox cbTestServer, @NonNull TextView checkLogin,
      @NonNull TextView exportData, @NonNull LinearLayout linearLayout2,
      @NonNull TextView peselTitle, @NonNull TextView provTitle,
      @NonNull LinearLayout providenceSettings, @NonNull CheckBox providerCheckbox,
      @NonNull EditText providerName, @NonNull TextView province,
      @NonNull LinearLayout provinceLayout, @NonNull View separator, @NonNull EditText userName,
      @NonNull EditText userPass, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.View01 = View01;
    this.View42 = View42;
    this.View5341 = View5341;
    this.cbTestServer = cbTestServer;
    this.checkLogin = checkLogin;
    this.exportData = exportData;
    this.linearLayout2 = linearLayout2;
    this.peselTitle = peselTitle;
    this.provTitle = provTitle;
    this.providenceSettings = providenceSettings;
    this.providerCheckbox = providerCheckbox;
    this.providerName = providerName;
    this.province = province;
    this.provinceLayout = provinceLayout;
    this.separator = separator;
    this.userName = userName;
    this.userPass = userPass;
    this.userTitle = userTitle;
  }

  /**
   * Returns the view given to bind, which is the top of the tree the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have no container to apply to and
   * the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent, which is what bind needs; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the activity_config children.
   */
  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight past the constructor to the error path,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.View01;
      View View01 = ViewBindings.findChildViewById(rootView, id);
      if (View01 == null) {
        break missingId;
      }

      id = R.id.View42;
      View View42 = ViewBindings.findChildViewById(rootView, id);
      if (View42 == null) {
        break missingId;
      }

      id = R.id.View5341;
      View View5341 = ViewBindings.findChildViewById(rootView, id);
      if (View5341 == null) {
        break missingId;
      }

      id = R.id.cbTestServer;
      CheckBox cbTestServer = ViewBindings.findChildViewById(rootView, id);
      if (cbTestServer == null) {
        break missingId;
      }

      // Fields are camel case while ids may be snake case, so checkLogin is bound to
      // R.id.check_login; renaming an id in the layout means changing the constant here.
      id = R.id.check_login;
      TextView checkLogin = ViewBindings.findChildViewById(rootView, id);
      if (checkLogin == null) {
        break missingId;
      }

      id = R.id.export_data;
      TextView exportData = ViewBindings.findChildViewById(rootView, id);
      if (exportData == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.pesel_title;
      TextView peselTitle = ViewBindings.findChildViewById(rootView, id);
      if (peselTitle == null) {
        break missingId;
      }

      id = R.id.prov_title;
      TextView provTitle = ViewBindings.findChildViewById(rootView, id);
      if (provTitle == null) {
        break missingId;
      }

      id = R.id.providence_settings;
      LinearLayout providenceSettings = ViewBindings.findChildViewById(rootView, id);
      if (providenceSettings == null) {
        break missingId;
      }

      id = R.id.provider_checkbox;
      CheckBox providerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (providerCheckbox == null) {
        break missingId;
      }

      id = R.id.provider_name;
      EditText providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.province;
      TextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.provinceLayout;
      LinearLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pass;
      EditText userPass = ViewBindings.findChildViewById(rootView, id);
      if (userPass == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityConfigBinding((LinearLayout) rootView, TextView01, TextView02, View01,
          View42, View5341, cbTestServer, checkLogin, exportData, linearLayout2, peselTitle,
          provTitle, providenceSettings, providerCheckbox, providerName, province, provinceLayout,
          separator, userName, userPass, userTitle);
    }
    // Turns the failing id into its full resource name, for example
    // com.draralia.drwidget_ewus:id/user_pass when user_pass is absent, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at the first null in the
    // order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
