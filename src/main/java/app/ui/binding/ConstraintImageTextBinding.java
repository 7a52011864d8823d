package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import d.O_2;
import d.Q_2;

import w2.b_2;
import w2.c_2;

/**
 * Holds the views of the constraint_image_text layout. bind looks them up once, so callers read
 * fields instead of repeating ID lookups.
 */
public final class ConstraintImageTextBinding implements b_2 {

    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final ConstraintLayout contentLayout;

    @O_2
    public final ConstraintLayout innerLayout;

    @O_2
    public final ImageView image;

    @O_2
    public final TextView title;

    public ConstraintImageTextBinding(
            @O_2 ConstraintLayout rootLayout,
            @O_2 ConstraintLayout contentLayout,
            @O_2 ConstraintLayout innerLayout,
            @O_2 ImageView image,
            @O_2 TextView title
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.image = image;
        this.title = title;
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
     * Looks up each required child by ID in a fixed order and throws on the first one that is
     * absent. The root is not looked up but cast, so a root that is not a ConstraintLayout fails
     * with ClassCastException.
     */
    @O_2
    public static ConstraintImageTextBinding bind(@O_2 View view) {
        // id is reused for every lookup, so the exception message always names the ID whose lookup
        // returned null.
        int id = IdIds.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) c_2.a(view, id);
        if (contentLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.inner_layout;
        ConstraintLayout innerLayout = (ConstraintLayout) c_2.a(view, id);
        if (innerLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.image;
        ImageView image = (ImageView) c_2.a(view, id);
        if (image == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.title;
        TextView title = (TextView) c_2.a(view, id);
        if (title == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        return new ConstraintImageTextBinding((ConstraintLayout) view, contentLayout, innerLayout, image, title);
    }

    @O_2
    public static ConstraintImageTextBinding inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static ConstraintImageTextBinding inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent while attachToParent is false lets the parent supply layout params
        // without adding the view yet. The view is added below only when asked.
        View root = inflater.inflate(MenuIds.constraint_image_text, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false. Otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
