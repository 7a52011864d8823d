/*
 * Binds the shape content layout: a ConstraintLayout root holding a shape container, two frames, a
 * title, an action button and a divider. Both inflate overloads produce the root and defer to
 * bind, which fetches six children by ID in a fixed order and throws on the first one that is
 * absent. The resulting object is a plain holder of those view references.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final ShapeFrameLayout frameLayout;

    /**
     * Unlike frameLayout, which must be a ShapeFrameLayout found under shapeFrameLayout,
     * bottomFrame is a plain FrameLayout found under bottomFrame.
     */
    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the view found under the actionButton ID; the constructor receives it as actionButton.
     */
    @NonNull
    public final ShapeTextView tvNext;

    @NonNull
    public final ShapeView divider;

    public ShapeContentBinding(@NonNull ConstraintLayout root, @NonNull ShapeConstraintLayout contentLayout,
            @NonNull ShapeFrameLayout frameLayout, @NonNull FrameLayout bottomFrame,
            @NonNull TextView titleText, @NonNull ShapeTextView actionButton,
            @NonNull ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
        this.tvNext = actionButton;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShapeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root. A parent passed here
        // supplies layout parameters only, and the root joins it through addView when
        // attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.shapeContent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeContentBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so after a null the throw below reports that
        // step's ID. With contentLayout and shapeFrameLayout present but bottomFrame missing, the
        // message names bottomFrame and the later views are never searched.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdIds.shapeFrameLayout;
            ShapeFrameLayout frameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = AppResources.IdIds.bottomFrame;
                FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (bottomFrame != null) {
                    id = AppResources.IdIds.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdIds.actionButton;
                        ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = AppResources.IdIds.divider;
                            ShapeView divider = (ShapeView) ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // Every cast here, including the root to ConstraintLayout, throws
                                // ClassCastException if the layout holds a different view type
                                // under that ID.
                                return new ShapeContentBinding((ConstraintLayout) rootView, contentLayout,
                                        frameLayout, bottomFrame, titleText, actionButton, divider);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
