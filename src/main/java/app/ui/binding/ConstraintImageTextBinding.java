/*
 * Binds the MenuIds.constraint_image_text layout, whose ConstraintLayout root holds two nested
 * ConstraintLayouts, an ImageView and a TextView. The inflate overloads build the view tree and
 * hand its root to bind. bind resolves each child by ID in a fixed order and throws
 * NullPointerException naming the first missing resource. It then wraps the cast root and the four
 * children in an immutable holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageTextBinding implements ViewBinding {

    /**
     * The view that bind received, cast to ConstraintLayout. It is returned by both getRoot and
     * getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public ConstraintImageTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout innerLayout,
            @NonNull ImageView image,
            @NonNull TextView title
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.image = image;
        this.title = title;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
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
    public static ConstraintImageTextBinding bind(@NonNull View view) {
        // contentLayout and innerLayout are both found by searching below view, not by walking
        // from one to the other. Their nesting in the layout therefore does not affect the lookup
        // order, which stays content, inner, image, title.
        int id = IdIds.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.inner_layout;
        ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (innerLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root is cast without a check, so a layout whose top element is not a
        // ConstraintLayout fails here with ClassCastException.
        return new ConstraintImageTextBinding((ConstraintLayout) view, contentLayout, innerLayout, image, title);
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with the parent but not attached keeps the root as the return value and still
        // lets the parent create its layout params. The explicit addView below requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(MenuIds.constraint_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
