/*
 * Gives typed access to the views of the action panel layout, so callers can reach them without
 * repeated ID lookups. Each inflate overload creates the layout from its resource and hands the
 * new root to bind. bind looks up eight required child views in a fixed order and passes them,
 * with the root, to the constructor, which stores them in final fields. The instance keeps no
 * other state. A layout lacking any required view makes bind throw rather than return a partly
 * filled binding.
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

import app.R;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final TextView messageText;

    /**
     * Stores each reference as given, with no checks of its own. Non-null views are only
     * guaranteed when the instance comes from bind, which verifies every lookup first.
     */
    public ActionPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull ImageView closeIcon, @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView centerIcon, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.centerIcon = centerIcon;
        this.messageText = messageText;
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
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params generated from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that a non-null parent can still supply layout params while the
        // view stays detached. Attaching is then done by hand, so bind always receives the
        // layout's own root rather than the parent. Passing true for attachToParent requires a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.widget_action_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup. When a lookup returns null and the nesting
        // falls through, id still holds that view's ID for the error message. Checks run in field
        // order and stop at the first missing view.
        int id;
        id = R.id.actionPanelHeader;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {
                id = R.id.actionPanelBody;
                ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
                if (bodyLayout != null) {
                    id = R.id.actionPanelFooter;
                    ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        id = R.id.leftIcon;
                        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                        if (leftIcon != null) {
                            id = R.id.rightIcon;
                            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                            if (rightIcon != null) {
                                id = R.id.centerIcon;
                                ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
                                if (centerIcon != null) {
                                    id = R.id.messageText;
                                    TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                    if (messageText != null) {

                                        // This line is reached only when all eight lookups found a
                                        // view. The cast requires the layout's root to be a
                                        // ConstraintLayout.
                                        return new ActionPanelBinding((ConstraintLayout) rootView, headerLayout, closeIcon, bodyLayout, footerLayout, leftIcon, rightIcon, centerIcon, messageText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing ID into its full resource name. For example, if the close icon is
        // missing, the message ends with the package name followed by ":id/closeIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
