/*
 * Binds the circle progress layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind finds six required children in sequence and creates an instance only
 * when every one of them exists. Otherwise it throws, naming the first ID it could not find. The
 * fields are final and set once, so a binding always refers to the tree it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.telsalor.appguard.widget.CircleProgress;

import app.R;

public final class CircleProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CircleProgress progress;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ShapeTextView actionButton;

    /**
     * Assigns each view directly. bind is the only path shown that checks these views before the
     * constructor is called.
     */
    public CircleProgressBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView imageView, @NonNull TextView titleText, @NonNull CircleProgress progress, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull ShapeTextView actionButton) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.progress = progress;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.actionButton = actionButton;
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
    public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards only when asked. This way bind receives the
        // inflated root, not the parent. A true attachToParent with a null parent cannot reach
        // addView safely, so callers must supply a parent in that case.
        View root = inflater.inflate(R.layout.widget_circle_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleProgressBinding bind(@NonNull View rootView) {
        // Field names differ from the IDs: imageView uses app_icon, titleText uses app_name_text,
        // progress uses circleProgress, leftImage uses ic_fingerprint, rightImage uses ic_glass,
        // and actionButton uses tv_store_top_filter. id always holds the ID of the lookup
        // currently under test.
        int id;
        id = R.id.app_icon;
        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.app_name_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.circleProgress;
                CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.ic_fingerprint;
                    ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
                    if (leftImage != null) {
                        id = R.id.ic_glass;
                        ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
                        if (rightImage != null) {
                            id = R.id.tv_store_top_filter;
                            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {

                                // Every lookup succeeded at this point. The cast requires the
                                // layout's root to be a ConstraintLayout.
                                return new CircleProgressBinding((ConstraintLayout) rootView, imageView, titleText, progress, leftImage, rightImage, actionButton
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still names the first missing view, which is
        // resolved to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
