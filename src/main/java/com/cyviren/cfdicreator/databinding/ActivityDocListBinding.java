/*
 * Wraps the views of one ConstraintLayout screen in typed fields, so callers reach them without
 * their own id lookups. Callers use either inflate overload, which builds the view tree and passes
 * it to bind, or call bind directly on a tree they already have. bind looks up each required child
 * by id and hands the toolbar child to ToolbarBinding.bind for a nested binding. Each view field
 * is filled once in the private constructor from a lookup that returned non-null; if any child is
 * absent, bind throws instead of returning a partial binding.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviren.cfdicreator.R;

public final class ActivityDocListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  /**
   * Nested binding built by ToolbarBinding.bind from the view found under R.id.toolbarView, not
   * the plain view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivityDocListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull FloatingActionButton fabButton,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.fabButton = fabButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only shapes the root's
   * layout params, and the root is then added by hand; attachToParent true with a null parent
   * fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // Searches among rootView's descendants; a null result means no view has this id, so the
      // block is left with id still holding it.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fabButton;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is looked up as a plain View and only then wrapped, so its inner views are
      // bound through ToolbarBinding rather than in this method.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDocListBinding((ConstraintLayout) rootView, emptyLayout, fabButton,
          imageView, progressBar, recyclerView, textView2, binding_toolbarView);
    }
    // Gives a name such as "com.cyviren.cfdicreator:id/fabButton" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is reassigned before each lookup, if both fabButton and progressBar are absent
    // the message names fabButton, the first one checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
