/*
 * Binds the shapeable_card layout to five typed children under a ConstraintLayout root: two
 * ImageViews, a ShapeableImageView and two TextViews. inflate builds the tree and calls bind. bind
 * resolves each id, stops at the first absent one with a NullPointerException naming it, and
 * otherwise passes the views to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * imageA holds the view found by R.id.bgImage and imageB holds the one found by R.id.iconImage.
   * The field names do not come from the ids.
   */
  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ShapeableImageView shapeableImage;

  /**
   * textA comes from R.id.titleText and textB from R.id.contentText.
   */
  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  /**
   * The argument order matches bind's call exactly. imageA and imageB share a type, as do textA
   * and textB, so swapping either pair would still compile.
   */
  public ShapeableCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageA,
      @NonNull ImageView imageB, @NonNull ShapeableImageView shapeableImage,
      @NonNull TextView textA, @NonNull TextView textB) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
    this.shapeableImage = shapeableImage;
    this.textA = textA;
    this.textB = textB;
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

  @NonNull
  public static ShapeableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater can resolve the root's layout_ attributes even though
    // attach is false.
    View root = inflater.inflate(R.layout.shapeable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeableCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.bgImage;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.appIconImage;
      // The view with id appIconImage must be a ShapeableImageView. Any other class fails the cast
      // before the null check runs.
      ShapeableImageView shapeableImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView textA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView textB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      return new ShapeableCardBinding((ConstraintLayout) rootView, imageA, imageB, shapeableImage,
          textA, textB);
    }
    // If bgImage is present but iconImage is not, id holds R.id.iconImage here, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
