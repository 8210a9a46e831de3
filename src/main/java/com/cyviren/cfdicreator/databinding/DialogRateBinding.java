/*
 * Exposes the views of a LinearLayout-rooted rating dialog: an icon, a title, a RatingBar and
 * three TextViews whose ids name confirm, negative and positive buttons. Both inflate overloads
 * inflate R.layout.dialog_rate and return bind's result. bind resolves each of the six child ids
 * in turn before calling the private constructor. The first unresolved id aborts bind with a
 * NullPointerException, so every public field of a returned binding is non-null.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.cfdicreator.R;

public final class DialogRateBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts whatever root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRatingButtonConfirm;

  @NonNull
  public final TextView dialogRatingButtonNegative;

  @NonNull
  public final TextView dialogRatingButtonPositive;

  @NonNull
  public final ImageView dialogRatingIcon;

  @NonNull
  public final RatingBar dialogRatingRatingBar;

  @NonNull
  public final TextView dialogRatingTitle;

  private DialogRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRatingButtonConfirm, @NonNull TextView dialogRatingButtonNegative,
      @NonNull TextView dialogRatingButtonPositive, @NonNull ImageView dialogRatingIcon,
      @NonNull RatingBar dialogRatingRatingBar, @NonNull TextView dialogRatingTitle) {
    this.rootView = rootView;
    this.dialogRatingButtonConfirm = dialogRatingButtonConfirm;
    this.dialogRatingButtonNegative = dialogRatingButtonNegative;
    this.dialogRatingButtonPositive = dialogRatingButtonPositive;
    this.dialogRatingIcon = dialogRatingIcon;
    this.dialogRatingRatingBar = dialogRatingRatingBar;
    this.dialogRatingTitle = dialogRatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with parent.addView after inflation, so parent
   * must then be non-null; when it is false, parent only guides the root's layout params and may
   * be null.
   */
  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_rating_button_confirm;
      // Each lookup runs only after every earlier one succeeded, so the six checks stop at the
      // first gap.
      TextView dialogRatingButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_negative;
      TextView dialogRatingButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_positive;
      TextView dialogRatingButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_rating_icon;
      ImageView dialogRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingIcon == null) {
        break missingId;
      }

      id = R.id.dialog_rating_rating_bar;
      RatingBar dialogRatingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingRatingBar == null) {
        break missingId;
      }

      id = R.id.dialog_rating_title;
      TextView dialogRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingTitle == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's type; a root of any other type throws
      // ClassCastException here.
      return new DialogRateBinding((LinearLayout) rootView, dialogRatingButtonConfirm,
          dialogRatingButtonNegative, dialogRatingButtonPositive, dialogRatingIcon,
          dialogRatingRatingBar, dialogRatingTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, which is why id is
    // declared outside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // com.cyviren.cfdicreator:id/dialog_rating_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
