/*
 * Wraps the avatar_item layout, whose root is a ShapeFrameLayout holding a single
 * ShapeableImageView. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind finds the image child by id and throws at once if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeFrameLayout;

import app.resources.AppResources;

public final class AvatarItemBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    public AvatarItemBinding(@NonNull ShapeFrameLayout rootView, @NonNull ShapeableImageView avatarImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public ShapeFrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new layout root rather than the parent.
        // The parent, when given, still supplies layout params. Attaching is done separately
        // below, and attachToParent true needs a non-null parent because addView is called on it
        // directly.
        View root = inflater.inflate(AppResources.MenuIds.avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View rootView) {
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, AppResources.IdIds.avatar_image);
        // findChildViewById searches below rootView. A null here ends binding with an exception
        // that names the resource id.
        if (avatarImage == null) {
            String missingId = rootView.getResources().getResourceName(AppResources.IdIds.avatar_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException when the view passed in is not a ShapeFrameLayout.
        return new AvatarItemBinding((ShapeFrameLayout) rootView, avatarImage);
    }
}
