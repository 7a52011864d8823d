/*
 * Binds the profile card layout, keeping a final reference to each view a caller needs. inflate
 * creates the layout and hands its root to bind. bind resolves fourteen children by id in a fixed
 * order, stops at the first missing one and throws with its resource name. contentLayout is not
 * looked up: it is the root itself, so contentLayout and rootView always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.telsalor.appguard.widget.CircleProgress;

/**
 * Binding for the profile_card layout: fifteen views besides the root, all required.
 */
public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeOne;

  @NonNull
  public final ImageView badgeTwo;

  /**
   * Set in bind to the root view itself rather than to a child found by id, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final TextView followerText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleProgress progressCircle;

  @NonNull
  public final ShapeTextView tagOne;

  @NonNull
  public final ShapeTextView tagThree;

  @NonNull
  public final ShapeTextView tagTwo;

  /**
   * Argument order differs from field declaration order. bind passes values in this argument
   * order, so any direct caller must follow the parameter list, not the field list.
   */
  public ProfileBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
      @NonNull ShapeTextView followButton, @NonNull CircleProgress progressCircle,
      @NonNull ProgressBar loadingBar, @NonNull TextView levelText, @NonNull ShapeTextView tagOne,
      @NonNull ShapeTextView tagTwo, @NonNull ShapeTextView tagThree, @NonNull ImageView badgeOne,
      @NonNull ImageView badgeTwo, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView followerText, @NonNull TextView followingText,
      @NonNull TextView likesText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.followButton = followButton;
    this.progressCircle = progressCircle;
    this.loadingBar = loadingBar;
    this.levelText = levelText;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.contentLayout = contentLayout;
    this.followerText = followerText;
    this.followingText = followingText;
    this.likesText = likesText;
  }

  /**
   * Returns rootView typed as ConstraintLayout. This is the same object getRoot returns and the
   * same object held in contentLayout.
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
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The optional add below requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.MenuIds.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the failing view. For example,
    // if the first ten lookups succeed and badgeTwo is missing, id is IdIds.badgeTwo, the three
    // later text views are never searched, and the exception reports badgeTwo.
    missingId: {
      id = AppResources.IdIds.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.IdIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.IdIds.followButton;
      ShapeTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = AppResources.IdIds.progressCircle;
      CircleProgress progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = AppResources.IdIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = AppResources.IdIds.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = AppResources.IdIds.tagOne;
      ShapeTextView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = AppResources.IdIds.tagTwo;
      ShapeTextView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = AppResources.IdIds.tagThree;
      ShapeTextView tagThree = ViewBindings.findChildViewById(rootView, id);
      if (tagThree == null) {
        break missingId;
      }

      id = AppResources.IdIds.badgeOne;
      ImageView badgeOne = ViewBindings.findChildViewById(rootView, id);
      if (badgeOne == null) {
        break missingId;
      }

      id = AppResources.IdIds.badgeTwo;
      ImageView badgeTwo = ViewBindings.findChildViewById(rootView, id);
      if (badgeTwo == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot send bind down the missing-view
      // path. This cast and the one below throw ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.IdIds.followerText;
      TextView followerText = ViewBindings.findChildViewById(rootView, id);
      if (followerText == null) {
        break missingId;
      }

      id = AppResources.IdIds.followingText;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = AppResources.IdIds.likesText;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      // Only reached when all fourteen looked-up children were found.
      return new ProfileBinding2((ConstraintLayout) rootView, avatarImage, nameText, followButton,
          progressCircle, loadingBar, levelText, tagOne, tagTwo, tagThree, badgeOne, badgeTwo,
          contentLayout, followerText, followingText, likesText);
    }
    // getResourceName maps the int id back to package:type/entry form, so the message names the
    // view as it appears in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
