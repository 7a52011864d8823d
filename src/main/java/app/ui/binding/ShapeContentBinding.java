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

import d.O_2;
import d.Q_2;
import app.resources.AppResources;
import w2.b_2;
import w2.c_2;

/**
 * Binding for the shape content layout. bind requires all six child IDs below to resolve and the
 * root to be a ConstraintLayout.
 */
public final class ShapeContentBinding implements b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final ShapeConstraintLayout contentLayout;

    @O_2
    public final ShapeFrameLayout frameLayout;

    @O_2
    public final FrameLayout bottomFrame;

    @O_2
    public final TextView titleText;

    @O_2
    public final ShapeTextView actionButton;

    @O_2
    public final ShapeView divider;

    public ShapeContentBinding(@O_2 ConstraintLayout root, @O_2 ShapeConstraintLayout contentLayout,
            @O_2 ShapeFrameLayout frameLayout, @O_2 FrameLayout bottomFrame,
            @O_2 TextView titleText, @O_2 ShapeTextView actionButton,
            @O_2 ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.divider = divider;
    }

    @O_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @O_2
    public View getRoot() {
        return root;
    }

    @O_2
    public static ShapeContentBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static ShapeContentBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, not the parent. The
        // parent only shapes the layout params.
        View root = inflater.inflate(AppResources.LayoutIds.shapeContent, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static ShapeContentBinding bind(@O_2 View rootView) {
        // id tracks the ID being checked, so the exception names the first one missing.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) c_2.a(rootView, id);
        if (contentLayout != null) {
            // frameLayout is bound from the shapeFrameLayout ID, which ShapeFooterBinding and
            // ShapeSpacerBinding also use.
            id = AppResources.IdIds.shapeFrameLayout;
            ShapeFrameLayout frameLayout = (ShapeFrameLayout) c_2.a(rootView, id);
            if (frameLayout != null) {
                id = AppResources.IdIds.bottomFrame;
                FrameLayout bottomFrame = (FrameLayout) c_2.a(rootView, id);
                if (bottomFrame != null) {
                    id = AppResources.IdIds.titleText;
                    TextView titleText = (TextView) c_2.a(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdIds.actionButton;
                        ShapeTextView actionButton = (ShapeTextView) c_2.a(rootView, id);
                        if (actionButton != null) {
                            id = AppResources.IdIds.divider;
                            ShapeView divider = (ShapeView) c_2.a(rootView, id);
                            if (divider != null) {
                                // Throws ClassCastException if the root is not a ConstraintLayout.
                                return new ShapeContentBinding((ConstraintLayout) rootView, contentLayout,
                                        frameLayout, bottomFrame, titleText, actionButton, divider);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. getResourceName turns the numeric ID into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
