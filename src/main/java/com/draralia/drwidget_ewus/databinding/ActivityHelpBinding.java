/*
 * Holds typed references to the views of the activity_help layout: a ScrollView, eight
 * faqHeader/faq TextView pairs and a LinearLayout named faqLayout. Both inflate overloads build
 * the layout and pass its root to bind, which looks up all eighteen child ids in order and only
 * then calls the private constructor. A missing child raises a NullPointerException naming its
 * resource, and a root that is not a LinearLayout fails the final cast.
 */
package com.draralia.drwidget_ewus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draralia.drwidget_ewus.R;

/**
 * getRoot returns the root LinearLayout, and the eighteen public fields reach views inside it,
 * including ScrollView01, which is found under the root rather than being the root.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView ScrollView01;

  /**
   * faq1 to faq8 and faqHeader1 to faqHeader8 are separate fields with no array or index, so code
   * that walks them must name each one.
   */
  @NonNull
  public final TextView faq1;

  @NonNull
  public final TextView faq2;

  @NonNull
  public final TextView faq3;

  @NonNull
  public final TextView faq4;

  @NonNull
  public final TextView faq5;

  @NonNull
  public final TextView faq6;

  @NonNull
  public final TextView faq7;

  @NonNull
  public final TextView faq8;

  @NonNull
  public final TextView faqHeader1;

  @NonNull
  public final TextView faqHeader2;

  @NonNull
  public final TextView faqHeader3;

  @NonNull
  public final TextView faqHeader4;

  @NonNull
  public final TextView faqHeader5;

  @NonNull
  public final TextView faqHeader6;

  @NonNull
  public final TextView faqHeader7;

  @NonNull
  public final TextView faqHeader8;

  @NonNull
  public final LinearLayout faqLayout;

  /**
   * Private, so every instance comes from bind with all arguments already checked.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ScrollView ScrollView01,
      @NonNull TextView faq1, @NonNull TextView faq2, @NonNull TextView faq3,
      @NonNull TextView faq4, @NonNull TextView faq5, @NonNull TextView faq6,
      @NonNull TextView faq7, @NonNull TextView faq8, @NonNull TextView faqHeader1,
      @NonNull TextView faqHeader2, @NonNull TextView faqHeader3, @NonNull TextView faqHeader4,
      @NonNull TextView faqHeader5, @NonNull TextView faqHeader6, @NonNull TextView faqHeader7,
      @NonNull TextView faqHeader8, @NonNull LinearLayout faqLayout) {
    this.rootView = rootView;
    this.ScrollView01 = ScrollView01;
    this.faq1 = faq1;
    this.faq2 = faq2;
    this.faq3 = faq3;
    this.faq4 = faq4;
    this.faq5 = faq5;
    this.faq6 = faq6;
    this.faq7 = faq7;
    this.faq8 = faq8;
    this.faqHeader1 = faqHeader1;
    this.faqHeader2 = faqHeader2;
    this.faqHeader3 = faqHeader3;
    this.faqHeader4 = faqHeader4;
    this.faqHeader5 = faqHeader5;
    this.faqHeader6 = faqHeader6;
    this.faqHeader7 = faqHeader7;
    this.faqHeader8 = faqHeader8;
    this.faqLayout = faqLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built with no parent and returned
   * unattached.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when present, only supplies layout parameters; attachToRoot stays false so inflate
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // Requires a non-null parent, since true with a null parent throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, as long as its tree contains every id below.
   */
  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the failed lookup, skipping the return and falling
    // through to the throw.
    missingId: {
      id = R.id.ScrollView01;
      ScrollView ScrollView01 = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView01 == null) {
        break missingId;
      }

      // Layout ids use an underscore form, so faq1 is found under R.id.faq_1 and faqHeader1 under
      // R.id.faq_header_1.
      id = R.id.faq_1;
      TextView faq1 = ViewBindings.findChildViewById(rootView, id);
      if (faq1 == null) {
        break missingId;
      }

      id = R.id.faq_2;
      TextView faq2 = ViewBindings.findChildViewById(rootView, id);
      if (faq2 == null) {
        break missingId;
      }

      id = R.id.faq_3;
      TextView faq3 = ViewBindings.findChildViewById(rootView, id);
      if (faq3 == null) {
        break missingId;
      }

      id = R.id.faq_4;
      TextView faq4 = ViewBindings.findChildViewById(rootView, id);
      if (faq4 == null) {
        break missingId;
      }

      id = R.id.faq_5;
      TextView faq5 = ViewBindings.findChildViewById(rootView, id);
      if (faq5 == null) {
        break missingId;
      }

      id = R.id.faq_6;
      TextView faq6 = ViewBindings.findChildViewById(rootView, id);
      if (faq6 == null) {
        break missingId;
      }

      id = R.id.faq_7;
      TextView faq7 = ViewBindings.findChildViewById(rootView, id);
      if (faq7 == null) {
        break missingId;
      }

      id = R.id.faq_8;
      TextView faq8 = ViewBindings.findChildViewById(rootView, id);
      if (faq8 == null) {
        break missingId;
      }

      // Headers are looked up after all eight faq entries, so if both faq_3 and faq_header_1 were
      // absent, the error would name faq_3.
      id = R.id.faq_header_1;
      TextView faqHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader1 == null) {
        break missingId;
      }

      id = R.id.faq_header_2;
      TextView faqHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader2 == null) {
        break missingId;
      }

      id = R.id.faq_header_3;
      TextView faqHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader3 == null) {
        break missingId;
      }

      id = R.id.faq_header_4;
      TextView faqHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader4 == null) {
        break missingId;
      }

      id = R.id.faq_header_5;
      TextView faqHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader5 == null) {
        break missingId;
      }

      id = R.id.faq_header_6;
      TextView faqHeader6 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader6 == null) {
        break missingId;
      }

      id = R.id.faq_header_7;
      TextView faqHeader7 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader7 == null) {
        break missingId;
      }

      id = R.id.faq_header_8;
      TextView faqHeader8 = ViewBindings.findChildViewById(rootView, id);
      if (faqHeader8 == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityHelpBinding((LinearLayout) rootView, ScrollView01, faq1, faq2, faq3, faq4,
          faq5, faq6, faq7, faq8, faqHeader1, faqHeader2, faqHeader3, faqHeader4, faqHeader5,
          faqHeader6, faqHeader7, faqHeader8, faqLayout);
    }
    // Produces the full resource name, such as com.draralia.drwidget_ewus:id/faq_layout, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
