/*
 * Gives typed access to a ConstraintLayout screen holding a FancyButton, a FrameLayout, a
 * LinearLayout and an included toolbar. inflate builds the tree from
 * R.layout.activity_new_document and defers to bind. bind finds each child by id, wraps the
 * toolbar view through ToolbarBinding.bind and passes everything to the private constructor. Any
 * absent child stops bind with a NullPointerException naming its resource id, so no partial
 * binding is returned.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.cfdicreator.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityNewDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton createPDFButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout mainLinearLayout;

  /**
   * Holds the nested binding built from the toolbarView child, not the child view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivityNewDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyButton createPDFButton, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout mainLinearLayout, @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.createPDFButton = createPDFButton;
    this.frameLayout = frameLayout;
    this.mainLinearLayout = mainLinearLayout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so the root gets layout params suited to it; the
   * root joins the parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityNewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.createPDFButton;
      FancyButton createPDFButton = ViewBindings.findChildViewById(rootView, id);
      if (createPDFButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Fetched as a plain View because it is only handed to ToolbarBinding.bind; its type is not
      // checked here.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityNewDocumentBinding((ConstraintLayout) rootView, createPDFButton,
          frameLayout, mainLinearLayout, binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With createPDFButton present but frameLayout absent, id holds R.id.frameLayout here, so the
    // message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
