/*
 * Binds the two buttons of a ConstraintLayout screen into final fields, from either a freshly
 * inflated tree or one passed to bind. bind looks up each button by id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find, so a returned binding holds both
 * buttons.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.cfdicreator.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mCreatePdf;

  @NonNull
  public final Button pickImageButton;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button mCreatePdf,
      @NonNull Button pickImageButton) {
    this.rootView = rootView;
    this.mCreatePdf = mCreatePdf;
    this.pickImageButton = pickImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added by parent.addView after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mCreatePdf;
      Button mCreatePdf = ViewBindings.findChildViewById(rootView, id);
      if (mCreatePdf == null) {
        break missingId;
      }

      // Reached only when mCreatePdf was found; if this lookup fails, id now holds
      // R.id.pickImageButton for the message.
      id = R.id.pickImageButton;
      Button pickImageButton = ViewBindings.findChildViewById(rootView, id);
      if (pickImageButton == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, mCreatePdf, pickImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
