package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import d.O_2;
import d.Q_2;

import w2.b_2;
import w2.c_2;

/**
 * Holds the image_overlay layout, which has a single required child.
 */
public final class ImageOverlayBinding implements b_2 {

    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final ImageView image;

    public ImageOverlayBinding(
            @O_2 ConstraintLayout rootLayout,
            @O_2 ImageView image
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @O_2
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @O_2
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Throws NullPointerException naming overlay_image if that child is absent. The root is cast
     * to ConstraintLayout, not looked up.
     */
    @O_2
    public static ImageOverlayBinding bind(@O_2 View view) {
        int id = IdIds.overlay_image;
        ImageView image = (ImageView) c_2.a(view, id);
        if (image == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        return new ImageOverlayBinding(
                (ConstraintLayout) view,
                image
        );
    }

    @O_2
    public static ImageOverlayBinding inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static ImageOverlayBinding inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params. Adding happens below and requires parent to be
        // non-null.
        View root = inflater.inflate(MenuIds.image_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
