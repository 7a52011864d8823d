/*
 * Binds the splash layout, exposing its root ConstraintLayout and two custom splash views. bind
 * finds both children by id, first primarySplash and then secondarySplash, and throws naming the
 * first one missing. The inflate overloads inflate the layout and hand the root to bind.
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
import com.telsalor.appguard.widget.SplashViewB;
import com.telsalor.forum.widget.SplashViewA;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SplashViewA primarySplash;

  @NonNull
  public final SplashViewB secondarySplash;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull SplashViewA primarySplash,
      @NonNull SplashViewB secondarySplash) {
    this.rootView = rootView;
    this.primarySplash = primarySplash;
    this.secondarySplash = secondarySplash;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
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
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent feeds layout params only. Attaching happens next and needs a non-null parent when
    // requested.
    View root = inflater.inflate(AppResources.MenuIds.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // If primarySplash is missing, id still holds IdIds.primarySplash at the break and
    // secondarySplash is never searched.
    missingId: {
      id = AppResources.IdIds.primarySplash;
      SplashViewA primarySplash = ViewBindings.findChildViewById(rootView, id);
      if (primarySplash == null) {
        break missingId;
      }

      id = AppResources.IdIds.secondarySplash;
      SplashViewB secondarySplash = ViewBindings.findChildViewById(rootView, id);
      if (secondarySplash == null) {
        break missingId;
      }

      // Both children were found. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, primarySplash, secondarySplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
