/*
 * Holds direct references to the views of the activity_result layout, so callers can fill them in
 * without looking each one up again. A binding comes from one of the two inflate overloads, which
 * both end in bind, or from calling bind on a view tree that is already inflated. bind looks up
 * nineteen child views by id in a fixed order and passes them, with the root cast to LinearLayout,
 * to the private constructor. As a result every public field is set once and is never null
 * afterwards. If any id cannot be found, no binding is built and a NullPointerException names the
 * first missing id.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and reachable only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView ScrollView01;

  /**
   * Typed as plain View, so only base View methods are available without a cast; like every field
   * here, it must exist in the layout or bind throws.
   */
  @NonNull
  public final View View01;

  @NonNull
  public final View View02;

  @NonNull
  public final View View03;

  @NonNull
  public final View View09;

  /**
   * Held as a LinearLayout, so the layout must declare this id on a LinearLayout or a subclass;
   * otherwise the typed lookup in bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout additionalInfos;

  @NonNull
  public final TextView checkResult;

  @NonNull
  public final LinearLayout dnLayout;

  @NonNull
  public final TextView dnTitle;

  @NonNull
  public final TextView dnValue;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView nameSurnameTitle;

  @NonNull
  public final TextView nameSurnameValue;

  @NonNull
  public final TextView operationId;

  @NonNull
  public final TextView operationIdTitle;

  @NonNull
  public final TextView peselTitle;

  @NonNull
  public final TextView peselValue;

  @NonNull
  public final TextView validDateTitle;

  @NonNull
  public final TextView validDateValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores the references.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull ScrollView ScrollView01,
      @NonNull View View01, @NonNull View View02, @NonNull View View03, @NonNull View View09,
      @NonNull LinearLayout additionalInfos, @NonNull TextView checkResult,
      @NonNull LinearLayout dnLayout, @NonNull TextView dnTitle, @NonNull TextView dnValue,
      @NonNull ImageView flag, @NonNull TextView nameSurnameTitle,
      @NonNull TextView nameSurnameValue, @NonNull TextView operationId,
      @NonNull TextView operationIdTitle, @NonNull TextView peselTitle,
      @NonNull TextView peselValue, @NonNull TextView validDateTitle,
      @NonNull TextView validDateValue) {
    this.rootView = rootView;
    this.ScrollView01 = ScrollView01;
    this.View01 = View01;
    this.View02 = View02;
    this.View03 = View03;
    this.View09 = View09;
    this.additionalInfos = additionalInfos;
    this.checkResult = checkResult;
    this.dnLayout = dnLayout;
    this.dnTitle = dnTitle;
    this.dnValue = dnValue;
    this.flag = flag;
    this.nameSurnameTitle = nameSurnameTitle;
    this.nameSurnameValue = nameSurnameValue;
    this.operationId = operationId;
    this.operationIdTitle = operationIdTitle;
    this.peselTitle = peselTitle;
    this.peselValue = peselValue;
    this.validDateTitle = validDateTitle;
    this.validDateValue = validDateValue;
  }

  /**
   * Returns the root that was given to bind, narrowed to LinearLayout rather than View; this is
   * the view to put on screen, e.g. with setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so those declared on
   * the layout's root element are dropped until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build root layout params that fit that parent, while this
   * method does the attaching itself; if attachToParent is true the parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root; with true it
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks any expected id already fails when it
    // is inflated.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout; a different root type fails with a
   * ClassCastException at the final cast, after all lookups have succeeded.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this labeled block and skips the return, and id still
    // holds the id that failed. Lookups run in field order, so only the first missing view is
    // reported: if both flag and dnValue are absent, dnValue is named.
    missingId: {
      // id is set before each lookup, so it is already correct when the break happens.
      id = R.id.ScrollView01;
      ScrollView ScrollView01 = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView01 == null) {
        break missingId;
      }

      id = R.id.View01;
      View View01 = ViewBindings.findChildViewById(rootView, id);
      if (View01 == null) {
        break missingId;
      }

      id = R.id.View02;
      View View02 = ViewBindings.findChildViewById(rootView, id);
      if (View02 == null) {
        break missingId;
      }

      id = R.id.View03;
      View View03 = ViewBindings.findChildViewById(rootView, id);
      if (View03 == null) {
        break missingId;
      }

      id = R.id.View09;
      View View09 = ViewBindings.findChildViewById(rootView, id);
      if (View09 == null) {
        break missingId;
      }

      id = R.id.additionalInfos;
      LinearLayout additionalInfos = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfos == null) {
        break missingId;
      }

      id = R.id.check_result;
      TextView checkResult = ViewBindings.findChildViewById(rootView, id);
      if (checkResult == null) {
        break missingId;
      }

      id = R.id.dnLayout;
      LinearLayout dnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dnLayout == null) {
        break missingId;
      }

      id = R.id.dnTitle;
      TextView dnTitle = ViewBindings.findChildViewById(rootView, id);
      if (dnTitle == null) {
        break missingId;
      }

      id = R.id.dnValue;
      TextView dnValue = ViewBindings.findChildViewById(rootView, id);
      if (dnValue == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name_surname_title;
      TextView nameSurnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameSurnameTitle == null) {
        break missingId;
      }

      id = R.id.name_surname_value;
      TextView nameSurnameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameSurnameValue == null) {
        break missingId;
      }

      id = R.id.operation_id;
      TextView operationId = ViewBindings.findChildViewById(rootView, id);
      if (operationId == null) {
        break missingId;
      }

      id = R.id.operation_id_title;
      TextView operationIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (operationIdTitle == null) {
        break missingId;
      }

      id = R.id.pesel_title;
      TextView peselTitle = ViewBindings.findChildViewById(rootView, id);
      if (peselTitle == null) {
        break missingId;
      }

      id = R.id.pesel_value;
      TextView peselValue = ViewBindings.findChildViewById(rootView, id);
      if (peselValue == null) {
        break missingId;
      }

      id = R.id.valid_date_title;
      TextView validDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (validDateTitle == null) {
        break missingId;
      }

      id = R.id.valid_date_value;
      TextView validDateValue = ViewBindings.findChildViewById(rootView, id);
      if (validDateValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new ActivityResultBinding((LinearLayout) rootView, ScrollView01, View01, View02,
          View03, View09, additionalInfos, checkResult, dnLayout, dnTitle, dnValue, flag,
          nameSurnameTitle, nameSurnameValue, operationId, operationIdTitle, peselTitle, peselValue,
          validDateTitle, validDateValue);
    }
    // Converts the numeric id into its full resource name for the message, e.g.
    // "com.draralia.drwidget_ewus:id/flag".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
