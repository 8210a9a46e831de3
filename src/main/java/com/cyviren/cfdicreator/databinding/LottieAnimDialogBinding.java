/*
 * Binds a LinearLayout dialog that holds a LottieAnimationView and a TextView. inflate builds the
 * tree from R.layout.lottie_anim_dialog and passes it to bind. bind finds animation_view, then
 * textView, and builds the binding only if both exist; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.cyviren.cfdicreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyviren.cfdicreator.R;

public final class LottieAnimDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers can drive the animation directly without casting.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textView;

  private LottieAnimDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieAnimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation, so parent must then be non-null.
   */
  @NonNull
  public static LottieAnimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_anim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieAnimDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Checked only after animation_view was found, so if both are absent the message names
      // animation_view.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new LottieAnimDialogBinding((LinearLayout) rootView, animationView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, for example
    // "com.cyviren.cfdicreator:id/textView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
