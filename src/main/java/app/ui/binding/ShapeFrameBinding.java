package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the views of the shape_frame layout. Several field names differ from the IDs they are
 * bound to, so look up by ID, not field name, when editing the layout.
 */
public final class ShapeFrameBinding implements b_2 {

    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final ShapeConstraintLayout shapeLayout;

    @O_2
    public final ShapeFrameLayout shapeFrame;

    @O_2
    public final FrameLayout frameContainer;

    @O_2
    public final TextView titleText;

    @O_2
    public final ShapeTextView primaryButton;

    @O_2
    public final ShapeTextView secondaryButton;

    @O_2
    public final TextView captionText;

    @O_2
    public final ShapeView divider;

    public ShapeFrameBinding(
            @O_2 ConstraintLayout rootLayout,
            @O_2 ShapeConstraintLayout shapeLayout,
            @O_2 ShapeFrameLayout shapeFrame,
            @O_2 FrameLayout frameContainer,
            @O_2 TextView titleText,
            @O_2 ShapeTextView primaryButton,
            @O_2 ShapeTextView secondaryButton,
            @O_2 TextView captionText,
            @O_2 ShapeView divider
    ) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.shapeFrame = shapeFrame;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.captionText = captionText;
        this.divider = divider;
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
     * Eight children are required. The first lookup returning null throws a NullPointerException
     * with that resource's name, and no binding is built.
     */
    @O_2
    public static ShapeFrameBinding bind(@O_2 View view) {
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

        // frame_container is the only ID here that ShapeConstraintBinding does not also require.
        id = IdIds.frame_container;
        FrameLayout frameContainer = (FrameLayout) c_2.a(view, id);
        if (frameContainer == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // titleText is bound to IdIds.label. Renaming either the field or the ID does not change
        // the other.
        id = IdIds.label;
        TextView titleText = (TextView) c_2.a(view, id);
        if (titleText == null) {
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

        // captionText is bound to IdIds.caption.
        id = IdIds.caption;
        TextView captionText = (TextView) c_2.a(view, id);
        if (captionText == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // divider is bound to IdIds.shape_view. The cast requires that view to be a ShapeView.
        id = IdIds.shape_view;
        ShapeView divider = (ShapeView) c_2.a(view, id);
        if (divider == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root is cast to ConstraintLayout, not found by ID. Any other root type throws
        // ClassCastException.
        return new ShapeFrameBinding(
                (ConstraintLayout) view,
                shapeLayout,
                shapeFrame,
                frameContainer,
                titleText,
                primaryButton,
                secondaryButton,
                captionText,
                divider
        );
    }

    @O_2
    public static ShapeFrameBinding inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static ShapeFrameBinding inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, if any, is used for layout params only. Attaching is a separate step so both
        // paths reach bind.
        View root = inflater.inflate(MenuIds.shape_frame, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }
}
