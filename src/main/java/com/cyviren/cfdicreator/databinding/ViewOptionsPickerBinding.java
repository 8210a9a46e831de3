/*
 * Gives typed access to the view_options_picker layout: a FrameLayout root and seven LinearLayout
 * children found by id. The inflate overloads build the tree and hand its root to bind. bind looks
 * up all seven ids in the order the fields are declared and builds the instance only if none is
 * missing; the first absent id ends the lookup and is reported by resource name. Because all
 * fields are final and set once, a binding always refers to the views of the tree it was created
 * from.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.cfdicreator.R;

public final class ViewOptionsPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All seven children share the LinearLayout type, so a layout that changes one of them to
   * another container type would fail at assignment in bind with ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final LinearLayout idFormatLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout newFormatIdLayout;

  @NonNull
  public final LinearLayout oldFormatIdLayout;

  @NonNull
  public final LinearLayout onlyCfLayout;

  @NonNull
  public final LinearLayout onlyIdLayout;

  private ViewOptionsPickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout completeLayout, @NonNull LinearLayout idFormatLayout,
      @NonNull LinearLayout itemsLayout, @NonNull LinearLayout newFormatIdLayout,
      @NonNull LinearLayout oldFormatIdLayout, @NonNull LinearLayout onlyCfLayout,
      @NonNull LinearLayout onlyIdLayout) {
    this.rootView = rootView;
    this.completeLayout = completeLayout;
    this.idFormatLayout = idFormatLayout;
    this.itemsLayout = itemsLayout;
    this.newFormatIdLayout = newFormatIdLayout;
    this.oldFormatIdLayout = oldFormatIdLayout;
    this.onlyCfLayout = onlyCfLayout;
    this.onlyIdLayout = onlyIdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_options_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionsPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.completeLayout;
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.idFormatLayout;
      LinearLayout idFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFormatLayout == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.newFormatIdLayout;
      LinearLayout newFormatIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (newFormatIdLayout == null) {
        break missingId;
      }

      id = R.id.oldFormatIdLayout;
      LinearLayout oldFormatIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldFormatIdLayout == null) {
        break missingId;
      }

      id = R.id.onlyCfLayout;
      LinearLayout onlyCfLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyCfLayout == null) {
        break missingId;
      }

      id = R.id.onlyIdLayout;
      LinearLayout onlyIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyIdLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewOptionsPickerBinding((FrameLayout) rootView, completeLayout, idFormatLayout,
          itemsLayout, newFormatIdLayout, oldFormatIdLayout, onlyCfLayout, onlyIdLayout);
    }
    // id still holds the lookup that failed, e.g. onlyIdLayout when the first six were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
