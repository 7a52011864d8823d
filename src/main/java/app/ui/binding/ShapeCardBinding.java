/*
 * Binds the shape_card layout to typed fields: the ConstraintLayout root plus ten child views from
 * the shape view classes, RoundedImageView, TextView and plain View. The inflate overloads create
 * the tree and end in bind. bind looks up the children in a fixed order, builds the binding only
 * when all of them exist, and otherwise throws naming the first id it failed to find. The instance
 * only holds references and keeps no state of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ShapeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final RoundedImageView image;

  /**
   * dividerA and dividerB are typed as plain View because bind does not cast them. Any view class
   * carrying those ids is accepted.
   */
  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final ShapeLinearLayout linearLayout;

  @NonNull
  public final TextView textA;

  @NonNull
  public final ShapeTextView shapeTextA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ShapeTextView shapeTextB;

  @NonNull
  public final TextView textC;

  /**
   * The parameter order follows bind's lookup order, not the order the fields are declared in.
   * Several TextView and ShapeTextView parameters sit next to each other, so a swap would compile
   * and fill the wrong fields.
   */
  public ShapeCardBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull RoundedImageView image,
      @NonNull ShapeLinearLayout linearLayout, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull ShapeTextView shapeTextA,
      @NonNull ShapeTextView shapeTextB, @NonNull View dividerA, @NonNull View dividerB) {
    this.root = root;
    this.shapeLayout = shapeLayout;
    this.image = image;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.linearLayout = linearLayout;
    this.textA = textA;
    this.shapeTextA = shapeTextA;
    this.textB = textB;
    this.shapeTextB = shapeTextB;
    this.textC = textC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Returns the same object as getRoot but typed as ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ShapeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container. The caller must set layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.cardShapeLayout;
      // Each cast names the class the layout is expected to declare. A view that has the right id
      // but a different class makes the cast throw ClassCastException instead of taking the
      // missing-view path.
      ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout linearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // textA is found through R.id.textA, while textB and textC use cardTextB and cardTextC. The
      // fields get their views from this mapping, not from matching names.
      id = R.id.textA;
      TextView textA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.cardTextB;
      TextView textB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.cardTextC;
      TextView textC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.shapeTextA;
      ShapeTextView shapeTextA = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (shapeTextA == null) {
        break missingId;
      }

      id = R.id.shapeTextB;
      ShapeTextView shapeTextB = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (shapeTextB == null) {
        break missingId;
      }

      id = R.id.dividerA;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.dividerB;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      return new ShapeCardBinding((ConstraintLayout) rootView, shapeLayout, image, linearLayout,
          textA, textB, textC, shapeTextA, shapeTextB, dividerA, dividerB);
    }
    // getResourceName gives the full resource name of the id that failed, so the exception
    // identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
