package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import d.O_2;
import d.Q_2;

import w2.b_2;
import w2.c_2;

/**
 * Holds the views of the shape_constraint layout. It uses the same child IDs as ShapeFrameBinding
 * except frame_container.
 */
public final class ShapeConstraintBinding implements b_2 {

    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final ShapeConstraintLayout shapeLayout;

    @O_2
    public final ShapeFrameLayout shapeFrame;

    @O_2
    public final TextView label;

    @O_2
    public final ShapeTextView primaryButton;

    @O_2
    public final ShapeTextView secondaryButton;

    @O_2
    public final TextView caption;

    @O_2
    public final ShapeView shapeView;

    public ShapeConstraintBinding(
            @O_2 ConstraintLayout rootLayout,
            @O_2 ShapeConstraintLayout shapeLayout,
            @O_2 ShapeFrameLayout shapeFrame,
            @O_2 TextView label,
            @O_2 ShapeTextView primaryButton,
            @O_2 ShapeTextView secondaryButton,
            @O_2 TextView caption,
            @O_2 ShapeView shapeView
    ) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.shapeFrame = shapeFrame;
        this.label = label;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.caption = caption;
        this.shapeView = shapeView;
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
     * Seven children are required. The first one whose lookup returns null stops binding with a
     * NullPointerException naming its resource. No partially filled binding is ever returned.
     */
    @O_2
    public static ShapeConstraintBinding bind(@O_2 View view) {
        // id is reassigned before each lookup so the message built from getResourceName matches
        // the view that was missing.
        int id = IdIds.shape_layout;
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) c_2.a(view, id);
        if (shapeLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.shape_frame;
        ShapeFrameLayout shapeFrame = (ShapeFrameLayout) c_2.a(view, id);
        if (shapeFrame == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.label;
        TextView label = (TextView) c_2.a(view, id);
        if (label == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.primary_button;
        ShapeTextView primaryButton = (ShapeTextView) c_2.a(view, id);
        if (primaryButton == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.secondary_button;
        ShapeTextView secondaryButton = (ShapeTextView) c_2.a(view, id);
        if (secondaryButton == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.caption;
        TextView caption = (TextView) c_2.a(view, id);
        if (caption == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.shape_view;
        ShapeView shapeView = (ShapeView) c_2.a(view, id);
        if (shapeView == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root is cast, not searched for by ID. A root of any type other than ConstraintLayout
        // throws ClassCastException here, after all child checks have passed.
        return new ShapeConstraintBinding(
                (ConstraintLayout) view,
                shapeLayout,
                shapeFrame,
                label,
                primaryButton,
                secondaryButton,
                caption,
                shapeView
        );
    }

    @O_2
    public static ShapeConstraintBinding inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static ShapeConstraintBinding inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params during inflation. Attaching is done separately so
        // both paths end in the same bind call.
        View root = inflater.inflate(MenuIds.shape_constraint, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
