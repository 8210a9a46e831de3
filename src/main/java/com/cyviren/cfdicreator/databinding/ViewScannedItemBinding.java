/*
 * Gives typed access to the view_scanned_item layout: a ConstraintLayout root holding a title
 * TextView and two mirrored groups, front and back. Each group has a CardView, two ImageViews, a
 * SelectableRoundedImageView and a TextView. The inflate overloads build the tree and pass its
 * root to bind, which looks the eleven children up by id: back group first, then front, then the
 * title. A missing id stops the lookup and is reported by resource name; otherwise the private
 * constructor stores every view in a final field.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.cyviren.cfdicreator.R;

public final class ViewScannedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backCard;

  @NonNull
  public final ImageView backCheckImageView;

  @NonNull
  public final ImageView backImageView;

  /**
   * This type comes from the com.joooonho library rather than the platform; if the layout declared
   * a plain ImageView under this id, bind's generic lookup would throw ClassCastException on
   * assignment instead of reporting a missing view.
   */
  @NonNull
  public final SelectableRoundedImageView backPreviewImageView;

  @NonNull
  public final TextView backTextView;

  @NonNull
  public final CardView frontCard;

  @NonNull
  public final ImageView frontCheckImageView;

  @NonNull
  public final ImageView frontImageView;

  @NonNull
  public final SelectableRoundedImageView frontPreviewImageView;

  @NonNull
  public final TextView frontTextView;

  @NonNull
  public final TextView itemTitleTextView;

  private ViewScannedItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backCard,
      @NonNull ImageView backCheckImageView, @NonNull ImageView backImageView,
      @NonNull SelectableRoundedImageView backPreviewImageView, @NonNull TextView backTextView,
      @NonNull CardView frontCard, @NonNull ImageView frontCheckImageView,
      @NonNull ImageView frontImageView, @NonNull SelectableRoundedImageView frontPreviewImageView,
      @NonNull TextView frontTextView, @NonNull TextView itemTitleTextView) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.backCheckImageView = backCheckImageView;
    this.backImageView = backImageView;
    this.backPreviewImageView = backPreviewImageView;
    this.backTextView = backTextView;
    this.frontCard = frontCard;
    this.frontCheckImageView = frontCheckImageView;
    this.frontImageView = frontImageView;
    this.frontPreviewImageView = frontPreviewImageView;
    this.frontTextView = frontTextView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScannedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScannedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind casts; a
    // true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_scanned_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScannedItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each check breaks out with id left on the failed lookup; the return inside is reached only
    // after all eleven views are found.
    missingId: {
      id = R.id.backCard;
      CardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.backCheckImageView;
      ImageView backCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCheckImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.backPreviewImageView;
      SelectableRoundedImageView backPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (backPreviewImageView == null) {
        break missingId;
      }

      id = R.id.backTextView;
      TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.frontCard;
      CardView frontCard = ViewBindings.findChildViewById(rootView, id);
      if (frontCard == null) {
        break missingId;
      }

      id = R.id.frontCheckImageView;
      ImageView frontCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontCheckImageView == null) {
        break missingId;
      }

      id = R.id.frontImageView;
      ImageView frontImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontImageView == null) {
        break missingId;
      }

      id = R.id.frontPreviewImageView;
      SelectableRoundedImageView frontPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontPreviewImageView == null) {
        break missingId;
      }

      id = R.id.frontTextView;
      TextView frontTextView = ViewBindings.findChildViewById(rootView, id);
      if (frontTextView == null) {
        break missingId;
      }

      // The title is checked last, so its id is reported only when every front and back view is
      // present.
      id = R.id.itemTitleTextView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ViewScannedItemBinding((ConstraintLayout) rootView, backCard, backCheckImageView,
          backImageView, backPreviewImageView, backTextView, frontCard, frontCheckImageView,
          frontImageView, frontPreviewImageView, frontTextView, itemTitleTextView);
    }
    // For example, if frontCard is missing, the back group was already found and the message names
    // id/frontCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
