/*
 * Binds one row of the row_patient layout and gives typed access to its thirteen child views under
 * a LinearLayout root: a CheckBox, two ImageButtons, a LinearLayout container and nine TextViews.
 * The three-argument inflate can take the row's container with attachToParent false, so the layout
 * params fit that container while attaching stays with the caller. bind checks every id in
 * declaration order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

public final class RowPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and set once by the constructor, so a binding stays tied to the one row
   * view it was built from; binding another view needs another bind call.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final ImageButton ibRelaunch;

  @NonNull
  public final TextView kwarantannaData;

  /**
   * Held as a LinearLayout, which the layout must declare for this id; any other type makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout kwarantannaLayout;

  @NonNull
  public final TextView kwarantannaTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView operationId;

  @NonNull
  public final TextView pesel;

  @NonNull
  public final TextView txtField;

  @NonNull
  public final TextView txtField2;

  @NonNull
  public final TextView txtField3;

  /**
   * Private, so a binding exists only after bind has found all thirteen views; the constructor
   * only stores them.
   */
  private RowPatientBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageButton delete, @NonNull TextView expDate, @NonNull ImageButton ibRelaunch,
      @NonNull TextView kwarantannaData, @NonNull LinearLayout kwarantannaLayout,
      @NonNull TextView kwarantannaTitle, @NonNull TextView name, @NonNull TextView operationId,
      @NonNull TextView pesel, @NonNull TextView txtField, @NonNull TextView txtField2,
      @NonNull TextView txtField3) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.delete = delete;
    this.expDate = expDate;
    this.ibRelaunch = ibRelaunch;
    this.kwarantannaData = kwarantannaData;
    this.kwarantannaLayout = kwarantannaLayout;
    this.kwarantannaTitle = kwarantannaTitle;
    this.name = name;
    this.operationId = operationId;
    this.pesel = pesel;
    this.txtField = txtField;
    this.txtField2 = txtField2;
    this.txtField3 = txtField3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the row is appended to parent with addView, so parent must then
   * be non-null or a NullPointerException is thrown.
   */
  @NonNull
  public static RowPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPatientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the error path, with id still naming the
    // missing view. For example, a layout that lacks txt_field2 passes the first eleven lookups
    // and fails on the twelfth.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.exp_date;
      TextView expDate = ViewBindings.findChildViewById(rootView, id);
      if (expDate == null) {
        break missingId;
      }

      id = R.id.ibRelaunch;
      ImageButton ibRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (ibRelaunch == null) {
        break missingId;
      }

      id = R.id.kwarantannaData;
      TextView kwarantannaData = ViewBindings.findChildViewById(rootView, id);
      if (kwarantannaData == null) {
        break missingId;
      }

      id = R.id.kwarantannaLayout;
      LinearLayout kwarantannaLayout = ViewBindings.findChildViewById(rootView, id);
      if (kwarantannaLayout == null) {
        break missingId;
      }

      id = R.id.kwarantannaTitle;
      TextView kwarantannaTitle = ViewBindings.findChildViewById(rootView, id);
      if (kwarantannaTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operation_id;
      TextView operationId = ViewBindings.findChildViewById(rootView, id);
      if (operationId == null) {
        break missingId;
      }

      id = R.id.pesel;
      TextView pesel = ViewBindings.findChildViewById(rootView, id);
      if (pesel == null) {
        break missingId;
      }

      id = R.id.txt_field;
      TextView txtField = ViewBindings.findChildViewById(rootView, id);
      if (txtField == null) {
        break missingId;
      }

      id = R.id.txt_field2;
      TextView txtField2 = ViewBindings.findChildViewById(rootView, id);
      if (txtField2 == null) {
        break missingId;
      }

      id = R.id.txt_field3;
      TextView txtField3 = ViewBindings.findChildViewById(rootView, id);
      if (txtField3 == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root cast still throws a
      // ClassCastException if the root is not a LinearLayout.
      return new RowPatientBinding((LinearLayout) rootView, checkBox, delete, expDate, ibRelaunch,
          kwarantannaData, kwarantannaLayout, kwarantannaTitle, name, operationId, pesel, txtField,
          txtField2, txtField3);
    }
    // Converts the numeric id into its resource name, e.g. "com.draralia.drwidget_ewus:id/pesel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
