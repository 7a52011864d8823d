/*
 * Binds the shape layout, giving callers typed access to a label, a shape view, two shape-backed
 * constraint layouts and two divider views. inflate builds the root and delegates to bind, which
 * resolves six children by id and also stores the root as contentLayout. A missing child stops
 * bind at that point and raises an exception naming it. On success bind returns a holder whose
 * fields are all final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ShapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned the root itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeTextView labelButton;

  /**
   * Declared only as View, and bind assigns its lookup to a View, so any view class carrying this
   * id is accepted; the same holds for dividerTwo.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final ShapeConstraintLayout shapeLayoutOne;

  @NonNull
  public final ShapeConstraintLayout shapeLayoutTwo;

  public ShapeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView labelButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeView shapeView,
      @NonNull ShapeConstraintLayout shapeLayoutOne, @NonNull View dividerOne,
      @NonNull ShapeConstraintLayout shapeLayoutTwo, @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.labelButton = labelButton;
    this.contentLayout = contentLayout;
    this.shapeView = shapeView;
    this.shapeLayoutOne = shapeLayoutOne;
    this.dividerOne = dividerOne;
    this.shapeLayoutTwo = shapeLayoutTwo;
    this.dividerTwo = dividerTwo;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(AppResources.MenuIds.shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports the right view. If labelButton and shapeView
    // are found but shapeLayoutOne is not, id is IdIds.shapeLayoutOne and neither divider is
    // checked.
    missingId: {
      id = AppResources.IdIds.labelButton;
      ShapeTextView labelButton = ViewBindings.findChildViewById(rootView, id);
      if (labelButton == null) {
        break missingId;
      }

      // This is not a lookup, so there is no null check. The cast throws ClassCastException if the
      // root is another view type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.IdIds.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = AppResources.IdIds.shapeLayoutOne;
      ShapeConstraintLayout shapeLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayoutOne == null) {
        break missingId;
      }

      id = AppResources.IdIds.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = AppResources.IdIds.shapeLayoutTwo;
      ShapeConstraintLayout shapeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayoutTwo == null) {
        break missingId;
      }

      id = AppResources.IdIds.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views.
      return new ShapeBinding((ConstraintLayout) rootView, labelButton, contentLayout, shapeView,
          shapeLayoutOne, dividerOne, shapeLayoutTwo, dividerTwo);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
