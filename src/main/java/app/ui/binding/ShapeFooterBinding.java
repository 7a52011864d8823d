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

import d.O_2;
import d.Q_2;
import app.resources.AppResources;
import w2.b_2;
import w2.c_2;

/**
 * Binding for the shape footer layout. All six child IDs must resolve and the root must be a
 * ConstraintLayout.
 */
public final class ShapeFooterBinding implements b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final ShapeConstraintLayout contentLayout;

    @O_2
    public final ShapeFrameLayout frameLayout;

    @O_2
    public final TextView subtitleText;

    @O_2
    public final ShapeTextView actionButton;

    @O_2
    public final TextView footerText;

    @O_2
    public final ShapeView divider;

    public ShapeFooterBinding(@O_2 ConstraintLayout root, @O_2 ShapeConstraintLayout contentLayout,
            @O_2 ShapeFrameLayout frameLayout, @O_2 TextView subtitleText,
            @O_2 ShapeTextView actionButton, @O_2 TextView footerText,
            @O_2 ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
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
    public static ShapeFooterBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static ShapeFooterBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root. The parent still supplies
        // layout params.
        View root = inflater.inflate(AppResources.LayoutIds.shapeFooter, parent, false);
        // A null parent here throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static ShapeFooterBinding bind(@O_2 View rootView) {
        // id holds the ID under check, so the message names the first missing view.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) c_2.a(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdIds.shapeFrameLayout;
            ShapeFrameLayout frameLayout = (ShapeFrameLayout) c_2.a(rootView, id);
            if (frameLayout != null) {
                // subtitleText is bound from the titleText ID and footerText, below, from
                // messageText. Renaming these IDs in the layout changes what these fields receive.
                id = AppResources.IdIds.titleText;
                TextView subtitleText = (TextView) c_2.a(rootView, id);
                if (subtitleText != null) {
                    id = AppResources.IdIds.actionButton;
                    ShapeTextView actionButton = (ShapeTextView) c_2.a(rootView, id);
                    if (actionButton != null) {
                        id = AppResources.IdIds.messageText;
                        TextView footerText = (TextView) c_2.a(rootView, id);
                        if (footerText != null) {
                            id = AppResources.IdIds.divider;
                            ShapeView divider = (ShapeView) c_2.a(rootView, id);
                            if (divider != null) {
                                // A root that is not a ConstraintLayout fails this cast with
                                // ClassCastException.
                                return new ShapeFooterBinding((ConstraintLayout) rootView, contentLayout,
                                        frameLayout, subtitleText, actionButton, footerText, divider);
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
