/*
 * Binds the MenuIds.shape_frame layout, which has a ConstraintLayout root, shape-styled
 * containers, a plain FrameLayout, two ShapeTextViews, two TextViews and a ShapeView. bind uses
 * the same ID names as ShapeConstraintBinding, plus frame_container. Several fields are named
 * apart from their IDs: titleText comes from label, captionText from caption, divider from
 * shape_view, and tvNext and tvJump from primary_button and secondary_button. As in the other
 * bindings, the first missing ID aborts bind with a NullPointerException naming it.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ShapeFrameLayout shapeFrame;

    /**
     * A plain FrameLayout found under IdIds.frame_container. It is the one child this binding has
     * beyond those ShapeConstraintBinding looks up.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The TextView found under IdIds.label.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found under IdIds.primary_button and passed in as the constructor's primaryButton.
     */
    @NonNull
    public final ShapeTextView tvNext;

    /**
     * Found under IdIds.secondary_button and passed in as secondaryButton.
     */
    @NonNull
    public final ShapeTextView tvJump;

    /**
     * The TextView found under IdIds.caption.
     */
    @NonNull
    public final TextView captionText;

    /**
     * The ShapeView found under IdIds.shape_view.
     */
    @NonNull
    public final ShapeView divider;

    /**
     * Fields are filled positionally from nine arguments. primaryButton and secondaryButton share
     * a type, so swapping them compiles but exchanges tvNext and tvJump.
     */
    public ShapeFrameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull ShapeFrameLayout shapeFrame,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView titleText,
            @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView secondaryButton,
            @NonNull TextView captionText,
            @NonNull ShapeView divider
    ) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.shapeFrame = shapeFrame;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.tvNext = primaryButton;
        this.tvJump = secondaryButton;
        this.captionText = captionText;
        this.divider = divider;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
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
    public static ShapeFrameBinding bind(@NonNull View view) {
        // The checks run shape_layout, shape_frame, frame_container, label, primary_button,
        // secondary_button, caption, shape_view. The first absent ID in that order is named in the
        // exception.
        int id = IdIds.shape_layout;
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (shapeLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // This is IdIds.shape_frame, the view ID. The layout inflated below is
        // MenuIds.shape_frame, a separate constant.
        id = IdIds.shape_frame;
        ShapeFrameLayout shapeFrame = (ShapeFrameLayout) ViewBindings.findChildViewById(view, id);
        if (shapeFrame == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // Found by searching from the root, so this lookup does not depend on whether
        // frame_container sits inside shape_frame.
        id = IdIds.frame_container;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameContainer == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.label;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.primary_button;
        ShapeTextView primaryButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.secondary_button;
        ShapeTextView secondaryButton = (ShapeTextView) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.caption;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.shape_view;
        ShapeView divider = (ShapeView) ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root cast is unchecked. The constructor argument order must match its parameter
        // list, because several arguments share a type.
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

    @NonNull
    public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attaching: the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is used only to build the root's layout params. Adding it is done below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(MenuIds.shape_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
