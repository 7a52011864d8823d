/*
 * Binds the status_view layout, a ShapeConstraintLayout root with an icon, a cover image, a
 * progress bar, three shaped text buttons, a label and a divider inside a frame container. bind
 * casts the root first, then resolves nine children in constructor order. The first missing one
 * ends binding with an exception naming its id. contentLayout reuses the root instead of a
 * separate view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import app.resources.AppResources;

public final class StatusViewBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * When built by bind, this field is the same object as rootLayout.
     */
    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ShapeImageView coverImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ShapeTextView tertiaryButton;

    @NonNull
    public final View dividerView;

    public StatusViewBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull ShapeConstraintLayout contentLayout, @NonNull FrameLayout frameContainer, @NonNull ImageView iconView, @NonNull ShapeImageView coverImage, @NonNull ProgressBar progressBar, @NonNull ShapeTextView actionButton, @NonNull ShapeTextView secondaryButton, @NonNull TextView labelText, @NonNull ShapeTextView tertiaryButton, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.labelText = labelText;
        this.tertiaryButton = tertiaryButton;
        this.dividerView = dividerView;
    }

    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means root is the status view's own layout. The parent only lends
        // layout params until the optional attach below.
        View root = inflater.inflate(AppResources.MenuIds.status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusViewBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a root that is not a ShapeConstraintLayout fails with
        // ClassCastException before any child is checked.
        ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;
        // The id of the view being looked up, reported if it is missing.
        int id = AppResources.IdIds.frame_container;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            id = AppResources.IdIds.status_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = AppResources.IdIds.leading_image;
                // Here leading_image must be a ShapeImageView, or the assignment throws
                // ClassCastException. Each bind searches only below its own root.
                ShapeImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = AppResources.IdIds.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = AppResources.IdIds.action_button;
                        ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = AppResources.IdIds.secondary_button;
                            ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryButton != null) {
                                id = AppResources.IdIds.label_text;
                                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                if (labelText != null) {
                                    id = AppResources.IdIds.tertiary_button;
                                    ShapeTextView tertiaryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (tertiaryButton != null) {
                                        id = AppResources.IdIds.status_divider;
                                        // Typed as a plain View, so any view class carrying
                                        // status_divider is accepted.
                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerView != null) {
                                            // rootLayout fills both root and content slots.
                                            // actionButton, secondaryButton and tertiaryButton
                                            // share the ShapeTextView type, so a reordering
                                            // mistake among them would still compile.
                                            return new StatusViewBinding(rootLayout, rootLayout, frameContainer, iconView, coverImage, progressBar, actionButton, secondaryButton, labelText, tertiaryButton, dividerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts that id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
