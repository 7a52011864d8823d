/*
 * Holds typed references to the shape_home layout: a ConstraintLayout root and fourteen children.
 * These include five plain ConstraintLayouts, a ShapeConstraintLayout, three ImageViews, a
 * LinearLayout, three TextViews and a divider View. inflate creates the tree and delegates to
 * bind. bind resolves each id in sequence and either builds the binding from all fourteen results
 * or throws for the first id that is absent. Later lookups are not attempted after a miss.
 */
package app.ui.binding;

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

import app.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ShapeHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * layoutC through layoutF are bound to ids of the same names. topLayout is looked up separately,
   * first of all the children.
   */
  @NonNull
  public final ConstraintLayout layoutC;

  @NonNull
  public final ConstraintLayout layoutD;

  @NonNull
  public final ConstraintLayout layoutE;

  @NonNull
  public final ConstraintLayout layoutF;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  /**
   * divider is stored as plain View because bind applies no cast to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  /**
   * Takes fifteen arguments in bind's lookup order. Four are ConstraintLayouts, three are
   * ImageViews and three are TextViews, so arguments of the same type can be swapped without a
   * compile error.
   */
  public ShapeHomeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView imageA, @NonNull ImageView imageB, @NonNull ConstraintLayout layoutC,
      @NonNull ConstraintLayout layoutD, @NonNull ConstraintLayout layoutE,
      @NonNull ConstraintLayout layoutF, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull ImageView imageC, @NonNull LinearLayout linearLayout, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull View divider) {
    this.root = root;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.layoutF = layoutF;
    this.topLayout = topLayout;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.linearLayout = linearLayout;
    this.shapeLayout = shapeLayout;
    this.divider = divider;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Gives the root typed as ConstraintLayout. getRoot returns the same instance typed as View, as
   * the interface requires.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ShapeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned root is not in any hierarchy until the caller
    // adds it. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.shape_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // The labeled block is left either by the return at its end or by a break. Only a break
    // reaches the code after it, so a successful bind never builds the error message.
    missingId: {
      id = R.id.topLayout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // imageA and imageB use the homeImageA and homeImageB ids, but imageC later uses
      // R.id.imageC. Likewise textA and textB use home-prefixed ids, while textC uses R.id.textC.
      id = R.id.homeImageA;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.homeImageB;
      ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.layoutC;
      ConstraintLayout layoutC = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      id = R.id.layoutD;
      ConstraintLayout layoutD = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutD == null) {
        break missingId;
      }

      id = R.id.layoutE;
      ConstraintLayout layoutE = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutE == null) {
        break missingId;
      }

      id = R.id.layoutF;
      ConstraintLayout layoutF = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutF == null) {
        break missingId;
      }

      id = R.id.homeShapeLayout;
      ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.imageC;
      ImageView imageC = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.homeTextA;
      TextView textA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.homeTextB;
      TextView textB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.textC;
      TextView textC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found. A layout with a missing child
      // therefore reports that id, even if its root is not a ConstraintLayout.
      return new ShapeHomeBinding((ConstraintLayout) rootView, topLayout, imageA, imageB, layoutC,
          layoutD, layoutE, layoutF, shapeLayout, imageC, linearLayout, textA, textB, textC,
          divider);
    }
    // For example, if homeShapeLayout is absent, id equals R.id.homeShapeLayout after seven
    // successful lookups. The message names it, and imageC and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
