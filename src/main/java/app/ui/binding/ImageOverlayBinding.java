/*
 * Binds the MenuIds.image_overlay layout, a ConstraintLayout root with a single ImageView. The
 * inflate methods create the tree and call bind. bind finds the image under IdIds.overlay_image,
 * throwing NullPointerException if it is absent, and pairs it with the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The view found under IdIds.overlay_image.
     */
    @NonNull
    public final ImageView image;

    public ImageOverlayBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView image
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View view) {
        int id = IdIds.overlay_image;
        // Searches below view. A missing ID throws with its resource name rather than storing null
        // in a @NonNull field.
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // An unchecked cast, so a root of any type other than ConstraintLayout fails here with
        // ClassCastException.
        return new ImageOverlayBinding(
                (ConstraintLayout) view,
                image
        );
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ImageOverlayBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is used only for layout params. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(MenuIds.image_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
