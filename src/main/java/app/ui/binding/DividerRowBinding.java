/*
 * Wraps the divider row layout in a binding object with seven required child views plus the root.
 * The inflate overloads create the row and pass it to bind. bind checks each child in a fixed
 * sequence and builds the binding only when all are present. A missing child ends the chain early
 * and raises an exception carrying that child's resource name. Nothing is stored beyond the final
 * view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class DividerRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView footerText;

    /**
     * Copies the references into final fields without validation. bind supplies views it has
     * already confirmed to be non-null.
     */
    public DividerRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout, @NonNull TextView valueText, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DividerRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row without a parent, so it has no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself, so the value passed to bind is always
        // the row's own root. Requesting attachment requires a non-null parent, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.widget_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerRowBinding bind(@NonNull View rootView) {
        // Lookup IDs do not follow the field names: subtitleText uses left_title_sub_text,
        // contentLayout uses ll_left, valueText uses right_title_text, bottomDivider uses
        // under_divider, and footerText uses messageText. id is updated before every lookup so
        // that a failure can report it.
        int id;
        id = R.id.left_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.left_title_sub_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.ll_left;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.right_title_text;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = R.id.top_divider;
                        View topDivider = ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            id = R.id.under_divider;
                            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                            if (bottomDivider != null) {
                                id = R.id.messageText;
                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {

                                    // All seven views were found. The root must be a
                                    // ConstraintLayout for this cast to succeed.
                                    return new DividerRowBinding((ConstraintLayout) rootView, titleText, subtitleText, contentLayout, valueText, topDivider, bottomDivider, footerText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last ID tried into a full resource name. For example, if the top divider is
        // missing, the message ends with ":id/top_divider" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
