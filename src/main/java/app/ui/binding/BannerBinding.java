/*
 * Holds typed references to the views of the banner layout so callers can reach them without
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which hand the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up six child views in a fixed order and builds the instance only when every one is found. The
 * first one missing aborts with an exception naming it. All fields are final and set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Filled from the view whose id is IdIds.iconImage, not from an id named after this field.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView titleText;

  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull ImageView logoImage, @NonNull ProgressBar loadingBar,
      @NonNull ShapeTextView actionButton, @NonNull Banner bannerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerContainer = bannerContainer;
    this.actionButton = actionButton;
    this.logoImage = logoImage;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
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
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false here and attaches below, so the inflater can still use parent to build layout
    // params while this method does the add. When attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(AppResources.MenuIds.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break out of this block it still holds the id
    // of the view that was not found. For example, if bannerContainer is found but the iconImage
    // lookup returns null, id equals IdIds.iconImage and the exception names that view.
    missingId: {
      id = AppResources.IdIds.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = AppResources.IdIds.iconImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = AppResources.IdIds.progressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = AppResources.IdIds.actionButton;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.IdIds.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = AppResources.IdIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BannerBinding((ConstraintLayout) rootView, bannerContainer, logoImage, loadingBar,
          actionButton, bannerView, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
