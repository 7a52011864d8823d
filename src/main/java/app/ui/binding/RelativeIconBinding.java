package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import d.O_2;
import d.Q_2;
import app.resources.AppResources;
import w2.b_2;
import w2.c_2;

/**
 * Binding whose root is a RelativeLayout. Only the iconView ID is required.
 */
public final class RelativeIconBinding implements b_2 {
    @O_2
    public final RelativeLayout rootLayout;

    @O_2
    public final ImageView iconImage;

    @O_2
    public final RelativeLayout containerLayout;

    public RelativeIconBinding(@O_2 RelativeLayout rootLayout, @O_2 ImageView iconImage,
            @O_2 RelativeLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
    }

    @O_2
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @O_2
    public View getRoot() {
        return rootLayout;
    }

    @O_2
    public static RelativeIconBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static RelativeIconBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the RelativeLayout root itself is returned and cast in bind.
        View root = inflater.inflate(AppResources.LayoutIds.relativeIcon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static RelativeIconBinding bind(@O_2 View rootView) {
        int id = AppResources.IdIds.iconView;
        ImageView iconImage = (ImageView) c_2.a(rootView, id);
        if (iconImage != null) {
            // containerLayout is the root view itself, so it and rootLayout are always the same
            // object.
            RelativeLayout containerLayout = (RelativeLayout) rootView;
            return new RelativeIconBinding((RelativeLayout) rootView, iconImage, containerLayout);
        }
        // Reached only when the iconView lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
