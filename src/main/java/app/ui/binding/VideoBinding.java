/*
 * Binds the video layout, whose root is a FrameLayout rather than a ConstraintLayout, and keeps
 * references to a controls layout, three images and a SurfaceView. inflate creates the root and
 * calls bind, which needs all five children by id and throws naming the first one absent. Three
 * fields carry names different from the ids they are filled from. The constructor's parameter
 * names, not the field names, match those ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class VideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout controlsLayout;

  /**
   * Holds the view found under IdIds.coverImage, passed in as the coverImage argument.
   */
  @NonNull
  public final ImageView videoPlay;

  /**
   * Holds the view found under IdIds.fullscreenImage.
   */
  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView playImage;

  /**
   * Holds the SurfaceView found under IdIds.videoSurface.
   */
  @NonNull
  public final SurfaceView videoView;

  public VideoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout controlsLayout,
      @NonNull ImageView coverImage, @NonNull ImageView playImage,
      @NonNull ImageView fullscreenImage, @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.videoPlay = coverImage;
    this.playImage = playImage;
    this.ivBig = fullscreenImage;
    this.videoView = videoSurface;
  }

  /**
   * Typed as FrameLayout, matching the cast in bind. This is the same object getRoot returns.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The add below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.MenuIds.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. With controlsLayout
    // present and coverImage absent, the message names coverImage.
    missingId: {
      id = AppResources.IdIds.controlsLayout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = AppResources.IdIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.IdIds.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = AppResources.IdIds.fullscreenImage;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      id = AppResources.IdIds.videoSurface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new VideoBinding((FrameLayout) rootView, controlsLayout, coverImage, playImage,
          fullscreenImage, videoSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
