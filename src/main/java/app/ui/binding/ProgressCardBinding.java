/*
 * Binds the progress card layout, which has thirteen required child lookups, to typed final
 * fields. The inflate overloads create the card and pass its root to bind. bind checks each child
 * in turn and casts the root partway through the chain. The root is stored twice, as both
 * rootLayout and contentLayout, so those two fields always refer to the same ConstraintLayout. Any
 * missing child stops the chain and produces an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.telsalor.appguard.widget.CircleProgress;

import app.R;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final CircleProgress circleProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ShapeTextView primaryButton;
    @NonNull
    public final ShapeTextView secondaryButton;
    @NonNull
    public final ShapeTextView tertiaryButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /**
     * Assigns the parameters as given. When called from bind, the first and twelfth arguments are
     * the same root view.
     */
    public ProgressCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView imageView, @NonNull TextView titleText, @NonNull ShapeTextView actionButton, @NonNull CircleProgress circleProgress, @NonNull ProgressBar progressBar, @NonNull TextView subtitleText, @NonNull ShapeTextView primaryButton, @NonNull ShapeTextView secondaryButton, @NonNull ShapeTextView tertiaryButton, @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull TextView labelText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.circleProgress = circleProgress;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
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
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the card detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated detached, so bind always receives its root. A parent, when given,
        // only supplies layout params unless attachToParent asks for addView. Asking for it
        // requires that parent to be non-null.
        View root = inflater.inflate(R.layout.item_card_with_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // IDs do not match field names: actionButton uses btn_disable_app, progressBar uses
        // pb_launch_count, subtitleText uses tv_circle_progress, primaryButton uses
        // tv_disable_result, secondaryButton uses tv_enable_app, tertiaryButton uses
        // tv_launch_count_filter, iconImage uses first_time_use_icon, labelText uses
        // lbl_first_time_use, and valueText uses tv_first_time_use. id is updated before every
        // lookup.
        int id;
        id = R.id.app_icon;
        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.app_name_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.btn_disable_app;
                ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.circleProgress;
                    CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
                    if (circleProgress != null) {
                        id = R.id.pb_launch_count;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.tv_circle_progress;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = R.id.tv_disable_result;
                                ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
                                if (primaryButton != null) {
                                    id = R.id.tv_enable_app;
                                    ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryButton != null) {
                                        id = R.id.tv_launch_count_filter;
                                        ShapeTextView tertiaryButton = ViewBindings.findChildViewById(rootView, id);
                                        if (tertiaryButton != null) {
                                            id = R.id.first_time_use_icon;
                                            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                            if (iconImage != null) {
                                                // The root is cast here, after the first ten lookups
                                                // have succeeded. A root that is not a
                                                // ConstraintLayout therefore fails with a cast error
                                                // only once those ten views are found, and never
                                                // reaches the missing-view message.
                                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                                id = R.id.lbl_first_time_use;
                                                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                    id = R.id.tv_first_time_use;
                                                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                    if (valueText != null) {

                                                        // contentLayout appears twice in this call, filling
                                                        // both the rootLayout and contentLayout parameters.
                                                        return new ProgressCardBinding(contentLayout, imageView, titleText, actionButton, circleProgress, progressBar, subtitleText, primaryButton, secondaryButton, tertiaryButton, iconImage, contentLayout, labelText, valueText
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first failing lookup, which becomes a full resource name such as one
        // ending in ":id/tv_first_time_use".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
