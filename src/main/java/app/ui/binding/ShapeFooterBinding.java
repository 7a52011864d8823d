/*
 * Binds the shape footer layout, a ConstraintLayout root with a shape container, a shape frame,
 * two text views, an action button and a divider. Either inflate overload creates the root and
 * calls bind, which resolves six children by ID in order and stops and throws at the first missing
 * one. It reuses the IDs of the content and dialog bindings under different field names.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final ShapeFrameLayout frameLayout;

    /**
     * Read from the titleText ID, the same ID that ShapeContentBinding stores as titleText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShapeTextView tvNext;

    /**
     * Read from the messageText ID, which ShapeDialogBinding stores as messageText.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final ShapeView divider;

    public ShapeFooterBinding(@NonNull ConstraintLayout root, @NonNull ShapeConstraintLayout contentLayout,
            @NonNull ShapeFrameLayout frameLayout, @NonNull TextView subtitleText,
            @NonNull ShapeTextView actionButton, @NonNull TextView footerText,
            @NonNull ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.subtitleText = subtitleText;
        this.tvNext = actionButton;
        this.footerText = footerText;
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
    public static ShapeFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing; addView attaches afterwards when requested, which needs a
        // non-null parent, while a parent given without attaching only supplies layout parameters.
        View root = inflater.inflate(AppResources.LayoutIds.shapeFooter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeFooterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception reports the ID that failed; with
        // everything up to actionButton found and messageText missing, the message names
        // messageText.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdIds.shapeFrameLayout;
            ShapeFrameLayout frameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = AppResources.IdIds.titleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = AppResources.IdIds.actionButton;
                    ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = AppResources.IdIds.messageText;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (footerText != null) {
                            id = AppResources.IdIds.divider;
                            ShapeView divider = (ShapeView) ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // Constructor order matches the fields: subtitleText, then
                                // actionButton, then footerText. The two TextView arguments would
                                // still compile if swapped, so their order must be kept.
                                return new ShapeFooterBinding((ConstraintLayout) rootView, contentLayout,
                                        frameLayout, subtitleText, actionButton, footerText, divider);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, with id naming that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
