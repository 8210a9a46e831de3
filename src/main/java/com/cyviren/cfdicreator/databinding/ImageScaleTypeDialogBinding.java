/*
 * Binds a LinearLayout dialog holding a RadioGroup with two RadioButtons and a CheckBox. inflate
 * creates the tree from R.layout.image_scale_type_dialog and passes it to bind. bind looks up the
 * four ids in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.cfdicreator.R;

public final class ImageScaleTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton aspectRatio;

  @NonNull
  public final CheckBox cbSetDefault;

  /**
   * The group is bound separately from its buttons; bind only checks that each id exists under the
   * root, not that aspectRatio and stretch sit inside this group.
   */
  @NonNull
  public final RadioGroup scaleType;

  @NonNull
  public final RadioButton stretch;

  private ImageScaleTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton aspectRatio, @NonNull CheckBox cbSetDefault,
      @NonNull RadioGroup scaleType, @NonNull RadioButton stretch) {
    this.rootView = rootView;
    this.aspectRatio = aspectRatio;
    this.cbSetDefault = cbSetDefault;
    this.scaleType = scaleType;
    this.stretch = stretch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageScaleTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at parent.addView; the inflater itself is always
   * told not to attach.
   */
  @NonNull
  public static ImageScaleTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_scale_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageScaleTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.aspect_ratio;
      RadioButton aspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatio == null) {
        break missingId;
      }

      id = R.id.cbSetDefault;
      CheckBox cbSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetDefault == null) {
        break missingId;
      }

      id = R.id.scale_type;
      RadioGroup scaleType = ViewBindings.findChildViewById(rootView, id);
      if (scaleType == null) {
        break missingId;
      }

      // Last check: reaching the return below means all four lookups succeeded.
      id = R.id.stretch;
      RadioButton stretch = ViewBindings.findChildViewById(rootView, id);
      if (stretch == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ImageScaleTypeDialogBinding((LinearLayout) rootView, aspectRatio, cbSetDefault,
          scaleType, stretch);
    }
    // If both aspect_ratio and stretch are absent, id still holds R.id.aspect_ratio, so the
    // message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
