/*
 * Gives typed access to the page-size dialog's root LinearLayout and its twelve child views: eight
 * radio buttons, the radio group, a checkbox and two spinners. Both inflate overloads build the
 * tree from the set_page_size_dialog layout and hand the root to bind. bind looks each child up by
 * id in a fixed order and constructs the instance only when every lookup succeeds. bind can also
 * be called on a tree that was inflated elsewhere. All fields are final and set once by the
 * private constructor, so a binding never changes which views it points to.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyviren.cfdicreator.R;

public final class SetPageSizeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton pageSizeA0A10;

  @NonNull
  public final RadioButton pageSizeB0B10;

  @NonNull
  public final RadioButton pageSizeDefault;

  @NonNull
  public final RadioButton pageSizeExecutive;

  @NonNull
  public final RadioButton pageSizeLedger;

  @NonNull
  public final RadioButton pageSizeLegal;

  @NonNull
  public final RadioButton pageSizeLetter;

  @NonNull
  public final RadioButton pageSizeTabloid;

  @NonNull
  public final RadioGroup radioGroupPageSize;

  @NonNull
  public final CheckBox setAsDefault;

  @NonNull
  public final Spinner spinnerPageSizeA0A10;

  @NonNull
  public final Spinner spinnerPageSizeB0B10;

  private SetPageSizeDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton pageSizeA0A10,
      @NonNull RadioButton pageSizeB0B10, @NonNull RadioButton pageSizeDefault,
      @NonNull RadioButton pageSizeExecutive, @NonNull RadioButton pageSizeLedger,
      @NonNull RadioButton pageSizeLegal, @NonNull RadioButton pageSizeLetter,
      @NonNull RadioButton pageSizeTabloid, @NonNull RadioGroup radioGroupPageSize,
      @NonNull CheckBox setAsDefault, @NonNull Spinner spinnerPageSizeA0A10,
      @NonNull Spinner spinnerPageSizeB0B10) {
    this.rootView = rootView;
    this.pageSizeA0A10 = pageSizeA0A10;
    this.pageSizeB0B10 = pageSizeB0B10;
    this.pageSizeDefault = pageSizeDefault;
    this.pageSizeExecutive = pageSizeExecutive;
    this.pageSizeLedger = pageSizeLedger;
    this.pageSizeLegal = pageSizeLegal;
    this.pageSizeLetter = pageSizeLetter;
    this.pageSizeTabloid = pageSizeTabloid;
    this.radioGroupPageSize = radioGroupPageSize;
    this.setAsDefault = setAsDefault;
    this.spinnerPageSizeA0A10 = spinnerPageSizeA0A10;
    this.spinnerPageSizeB0B10 = spinnerPageSizeB0B10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot build layout params for the root, so whoever adds the
   * returned view to a container must supply them.
   */
  @NonNull
  public static SetPageSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPageSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // the parent still shapes the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.set_page_size_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPageSizeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found; falling through to the return means all twelve were found.
    missingId: {
      // Lookups run in this order, so if both radio_group_page_size and a spinner are absent, only
      // the radio group is reported.
      id = R.id.page_size_a0_a10;
      RadioButton pageSizeA0A10 = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeA0A10 == null) {
        break missingId;
      }

      id = R.id.page_size_b0_b10;
      RadioButton pageSizeB0B10 = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeB0B10 == null) {
        break missingId;
      }

      id = R.id.page_size_default;
      RadioButton pageSizeDefault = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeDefault == null) {
        break missingId;
      }

      id = R.id.page_size_executive;
      RadioButton pageSizeExecutive = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeExecutive == null) {
        break missingId;
      }

      id = R.id.page_size_ledger;
      RadioButton pageSizeLedger = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeLedger == null) {
        break missingId;
      }

      id = R.id.page_size_legal;
      RadioButton pageSizeLegal = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeLegal == null) {
        break missingId;
      }

      id = R.id.page_size_letter;
      RadioButton pageSizeLetter = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeLetter == null) {
        break missingId;
      }

      id = R.id.page_size_tabloid;
      RadioButton pageSizeTabloid = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeTabloid == null) {
        break missingId;
      }

      id = R.id.radio_group_page_size;
      RadioGroup radioGroupPageSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPageSize == null) {
        break missingId;
      }

      id = R.id.set_as_default;
      CheckBox setAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefault == null) {
        break missingId;
      }

      id = R.id.spinner_page_size_a0_a10;
      Spinner spinnerPageSizeA0A10 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPageSizeA0A10 == null) {
        break missingId;
      }

      id = R.id.spinner_page_size_b0_b10;
      Spinner spinnerPageSizeB0B10 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPageSizeB0B10 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new SetPageSizeDialogBinding((LinearLayout) rootView, pageSizeA0A10, pageSizeB0B10,
          pageSizeDefault, pageSizeExecutive, pageSizeLedger, pageSizeLegal, pageSizeLetter,
          pageSizeTabloid, radioGroupPageSize, setAsDefault, spinnerPageSizeA0A10,
          spinnerPageSizeB0B10);
    }
    // getResourceName returns the package:type/entry form, so if only the checkbox is missing the
    // message ends with id/set_as_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
