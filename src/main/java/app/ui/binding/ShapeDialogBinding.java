/*
 * Binds the shape dialog layout, which places a title, a message, two shape text buttons and a
 * divider inside a shape container on a ConstraintLayout root. Inflation goes through either
 * inflate overload and ends in bind, which locates six children by ID and throws on the first one
 * that is absent; the constructor only stores what bind found. Unlike the content and footer
 * bindings, it uses no frame IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from the primaryButton ID, not from actionButton as in the content and footer
     * bindings.
     */
    @NonNull
    public final ShapeTextView tvNext;

    @NonNull
    public final ShapeTextView tvJump;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ShapeView divider;

    /**
     * primaryButton is stored as tvNext and secondaryButton as tvJump; both are ShapeTextView, so
     * swapping them at a call site compiles and silently exchanges the buttons.
     */
    public ShapeDialogBinding(@NonNull ConstraintLayout root, @NonNull ShapeConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView secondaryButton, @NonNull TextView messageText,
            @NonNull ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.tvNext = primaryButton;
        this.tvJump = secondaryButton;
        this.messageText = messageText;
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
    public static ShapeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false so the inflater hands back the layout root; the parent, if
        // any, only shapes its layout parameters, and attachToParent true requires that parent to
        // be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.shapeDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeDialogBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so when the chain stops early it names the missing view;
        // if primaryButton is found but actionButton is not, the exception names actionButton.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.IdIds.primaryButton;
                ShapeTextView primaryButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    // tvJump is bound from the actionButton ID, which ShapeContentBinding
                    // and ShapeFooterBinding use for their tvNext.
                    id = AppResources.IdIds.actionButton;
                    ShapeTextView secondaryButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = AppResources.IdIds.messageText;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            id = AppResources.IdIds.divider;
                            ShapeView divider = (ShapeView) ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // The root cast requires a ConstraintLayout root; any other type
                                // throws ClassCastException here.
                                return new ShapeDialogBinding((ConstraintLayout) rootView, contentLayout,
                                        titleText, primaryButton, secondaryButton, messageText, divider);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the stored numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
