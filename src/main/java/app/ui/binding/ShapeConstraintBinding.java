/*
 * Binds the MenuIds.shape_constraint layout: a ConstraintLayout root holding shape-styled
 * containers, text views and a ShapeView from the shape widget library. bind finds seven children
 * by ID, in a fixed order, and throws on the first one absent. The constructor then stores them in
 * final fields. Two field names differ from their IDs: primary_button ends up in tvNext and
 * secondary_button in tvJump. ShapeFrameBinding looks up the same ID names in its own layout.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeConstraintBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under IdIds.shape_layout.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final ShapeFrameLayout shapeFrame;

    @NonNull
    public final TextView label;

    /**
     * Holds the view found under IdIds.primary_button. The constructor's primaryButton argument is
     * stored here.
     */
    @NonNull
    public final ShapeTextView tvNext;

    /**
     * Holds the view found under IdIds.secondary_button, via the constructor's secondaryButton
     * argument.
     */
    @NonNull
    public final ShapeTextView tvJump;

    @NonNull
    public final TextView caption;

    /**
     * Found under IdIds.shape_view.
     */
    @NonNull
    public final ShapeView shapeView;

    /**
     * Arguments map to fields positionally, with primaryButton going to tvNext and secondaryButton
     * to tvJump. Swapping those two arguments would silently swap the fields.
     */
    public ShapeConstraintBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull ShapeFrameLayout shapeFrame,
            @NonNull TextView label,
            @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView secondaryButton,
            @NonNull TextView caption,
            @NonNull ShapeView shapeView
    ) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.shapeFrame = shapeFrame;
        this.label = label;
        this.tvNext = primaryButton;
        this.tvJump = secondaryButton;
        this.caption = caption;
        this.shapeView = shapeView;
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
    public static ShapeConstraintBinding bind(@NonNull View view) {
        // The lookup order is shape_layout, shape_frame, label, primary_button, secondary_button,
        // caption, shape_view. When several views are missing, the first in that list is named in
        // the exception.
        int id = IdIds.shape_layout;
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (shapeLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.shape_frame;
        ShapeFrameLayout shapeFrame = (ShapeFrameLayout) ViewBindings.findChildViewById(view, id);
        if (shapeFrame == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // Stored as tvNext. Each cast assumes the layout declares this ID as a ShapeTextView; any
        // other type throws ClassCastException.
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
        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
        if (caption == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.shape_view;
        ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(view, id);
        if (shapeView == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root is cast unchecked to ConstraintLayout. Arguments follow the constructor order,
        // so the two buttons land in tvNext and tvJump.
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

    @NonNull
    public static ShapeConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the inflated root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeConstraintBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent only supplies layout params here. When attachToParent is true, the root is added
        // explicitly, which needs a non-null parent.
        View root = inflater.inflate(MenuIds.shape_constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
