package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import d.O_2;
import d.Q_2;
import app.resources.AppResources;
import w2.b_2;
import w2.c_2;

/**
 * Binding for the shape dialog layout. Six child IDs must resolve and the root must be a
 * ConstraintLayout.
 */
public final class ShapeDialogBinding implements b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final ShapeConstraintLayout contentLayout;

    @O_2
    public final TextView titleText;

    @O_2
    public final ShapeTextView primaryButton;

    @O_2
    public final ShapeTextView secondaryButton;

    @O_2
    public final TextView messageText;

    @O_2
    public final ShapeView divider;

    public ShapeDialogBinding(@O_2 ConstraintLayout root, @O_2 ShapeConstraintLayout contentLayout,
            @O_2 TextView titleText, @O_2 ShapeTextView primaryButton,
            @O_2 ShapeTextView secondaryButton, @O_2 TextView messageText,
            @O_2 ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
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
    public static ShapeDialogBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static ShapeDialogBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned. The parent only shapes the
        // layout params.
        View root = inflater.inflate(AppResources.LayoutIds.shapeDialog, parent, false);
        // Needs a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static ShapeDialogBinding bind(@O_2 View rootView) {
        // id keeps the last ID tried, so the failure message names the earliest missing view.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) c_2.a(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdIds.titleText;
            TextView titleText = (TextView) c_2.a(rootView, id);
            if (titleText != null) {
                id = AppResources.IdIds.primaryButton;
                ShapeTextView primaryButton = (ShapeTextView) c_2.a(rootView, id);
                if (primaryButton != null) {
                    // secondaryButton is bound from the actionButton ID, which ShapeContentBinding
                    // and ShapeFooterBinding use for their actionButton.
                    id = AppResources.IdIds.actionButton;
                    ShapeTextView secondaryButton = (ShapeTextView) c_2.a(rootView, id);
                    if (secondaryButton != null) {
                        id = AppResources.IdIds.messageText;
                        TextView messageText = (TextView) c_2.a(rootView, id);
                        if (messageText != null) {
                            id = AppResources.IdIds.divider;
                            ShapeView divider = (ShapeView) c_2.a(rootView, id);
                            if (divider != null) {
                                // Throws ClassCastException if the root is not a ConstraintLayout.
                                return new ShapeDialogBinding((ConstraintLayout) rootView, contentLayout,
                                        titleText, primaryButton, secondaryButton, messageText, divider);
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
