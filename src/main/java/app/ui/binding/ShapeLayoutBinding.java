/*
 * Binds the shape_layout layout: a ConstraintLayout root with three ImageViews, two
 * ConstraintLayouts and one ShapeLinearLayout beneath it. The inflate overloads produce the tree
 * and return bind's result. bind checks the six ids in turn and constructs the binding from them,
 * or throws with the name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ShapeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  /**
   * Unlike the ShapeConstraintLayout fields elsewhere, this field is a ShapeLinearLayout, and bind
   * casts the found view to that class.
   */
  @NonNull
  public final ShapeLinearLayout shapeLayout;

  /**
   * The parameters alternate between images and layouts to match the sequence in which bind finds
   * them. Reordering them means reordering the call in bind too.
   */
  public ShapeLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageOne,
      @NonNull ShapeLinearLayout shapeLayout, @NonNull ImageView imageTwo,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageThree,
      @NonNull ConstraintLayout footerLayout) {
    this.root = root;
    this.imageOne = imageOne;
    this.shapeLayout = shapeLayout;
    this.imageTwo = imageTwo;
    this.contentLayout = contentLayout;
    this.imageThree = imageThree;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * A shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps a single code path for both values
    // of attachToParent.
    View root = inflater.inflate(R.layout.shape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. Only the first missing id among the six decides
      // the exception.
      id = R.id.imageOne;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.shapeLayout;
      ShapeLinearLayout shapeLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. That check comes after all six children are resolved.
      return new ShapeLayoutBinding((ConstraintLayout) rootView, imageOne, shapeLayout, imageTwo,
          contentLayout, imageThree, footerLayout);
    }
    // Turns the failing integer id into its resource name so the error points at a specific view
    // in shape_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
