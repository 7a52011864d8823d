/*
 * Binds the settings_row layout: a ConstraintLayout root holding leading and trailing icons, two
 * text lines and a divider. bind casts the root first, then resolves the five children in order,
 * and throws naming the first id it cannot find. contentLayout is not a separate view but the root
 * again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class SettingsRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * When built by bind, this field is the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView topText;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final View divider;

    public SettingsRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView topText, @NonNull TextView bottomText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topText = topText;
        this.bottomText = bottomText;
        this.divider = divider;
    }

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
    public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row's own root, so bind receives the
        // ConstraintLayout rather than the parent.
        View root = inflater.inflate(AppResources.MenuIds.settings_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsRowBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup. A root of another type raises ClassCastException
        // even if children are also missing.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // The id of the view being looked up, reported if it is missing.
        int id = AppResources.IdIds.leading_image;
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = AppResources.IdIds.trailing_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = AppResources.IdIds.top_text;
                TextView topText = ViewBindings.findChildViewById(rootView, id);
                if (topText != null) {
                    // bottomText is filled from the label_text id. That id is searched only below
                    // this row's root.
                    id = AppResources.IdIds.label_text;
                    TextView bottomText = ViewBindings.findChildViewById(rootView, id);
                    if (bottomText != null) {
                        id = AppResources.IdIds.row_divider;
                        // Typed as a plain View, so any view class with this id is accepted.
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            // rootLayout is passed twice, filling both rootLayout and
                            // contentLayout.
                            return new SettingsRowBinding(rootLayout, rootLayout, leftIcon, rightIcon, topText, bottomText, divider);
                        }
                    }
                }
            }
        }
        // Trace: with leading_image found but trailing_icon missing, id is trailing_icon here, and
        // the three later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
