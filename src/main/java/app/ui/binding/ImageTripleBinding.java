/*
 * Gives typed access to the three ImageView children of the image_triple layout, so callers do not
 * look them up again. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id and hands them to the constructor. bind can also be called on its own for
 * a view that already holds this layout.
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

public final class ImageTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  /**
   * bind passes the arguments by position, in the order it looks the views up. All three share one
   * type, so swapping two of them would still compile and would bind the wrong fields.
   */
  public ImageTripleBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageA,
      @NonNull ImageView imageB, @NonNull ImageView imageC) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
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
  public static ImageTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the view is added by hand. A
    // non-null parent still supplies the root's layout params this way. Passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTripleBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.imageOne;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageC = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      return new ImageTripleBinding((ConstraintLayout) rootView, imageA, imageB, imageC);
    }
    // id still holds the last value assigned before the break. For example, if imageOne is found
    // and imageTwo is not, the message names imageTwo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
