/*
 * Gives typed access to the five required child views of a list item with a circular progress
 * widget. The inflate overloads create the item and pass it to bind. bind verifies each child in
 * turn and constructs the binding only when all are found. The first missing child causes an
 * exception carrying its resource name. Every field is final and set once in the constructor.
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
import com.telsalor.appguard.widget.CircleProgress;

import app.R;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CircleProgress progress;
    @NonNull
    public final ImageView statusIcon;

    /**
     * Stores the views directly. bind has already ensured that each one is non-null.
     */
    public ProgressItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView imageView, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull CircleProgress progress, @NonNull ImageView statusIcon) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.progress = progress;
        this.statusIcon = statusIcon;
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
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the item is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated without attaching, and addView runs only when requested. Either
        // way, bind gets the item's root. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recycler_with_circle_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        // The lookup order is app_icon, app_name_text, app_status_icon, circleProgress,
        // ic_fingerprint. iconImage takes the app_status_icon view, and statusIcon takes the
        // ic_fingerprint view.
        int id;
        id = R.id.app_icon;
        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.app_name_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.app_status_icon;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.circleProgress;
                    CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        id = R.id.ic_fingerprint;
                        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                        if (statusIcon != null) {

                            // All five children exist at this point. The root must be a
                            // ConstraintLayout for the cast.
                            return new ProgressItemBinding((ConstraintLayout) rootView, imageView, titleText, iconImage, progress, statusIcon
                            );
                        }
                    }
                }
            }
        }
        // Builds the message from the ID of the lookup that failed. For example, a missing
        // circleProgress yields a name ending in ":id/circleProgress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
