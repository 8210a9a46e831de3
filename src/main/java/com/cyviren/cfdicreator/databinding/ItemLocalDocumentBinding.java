/*
 * Holds typed references to the views of one layout rooted in a ConstraintLayout: two TextViews,
 * an ImageView and a LinearLayout. Either inflate overload builds the tree and routes it through
 * bind, and bind may also be called on an existing view. bind resolves each id in order and
 * returns a binding only when all four are present, throwing a NullPointerException for the first
 * absent one.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.cfdicreator.R;

public final class ItemLocalDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creationDateTextView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemLocalDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creationDateTextView, @NonNull TextView fileNameTextView,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.creationDateTextView = creationDateTextView;
    this.fileNameTextView = fileNameTextView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a given parent only gives the root matching layout params without
   * adding it; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemLocalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all four lookups and returns a new binding, so a caller that reuses a view
   * can keep the returned object instead of binding again.
   */
  @NonNull
  public static ItemLocalDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.creationDateTextView;
      TextView creationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTextView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // If this lookup fails after the other three succeeded, the message names linearLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type; otherwise this cast
      // throws ClassCastException.
      return new ItemLocalDocumentBinding((ConstraintLayout) rootView, creationDateTextView,
          fileNameTextView, imageView2, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
