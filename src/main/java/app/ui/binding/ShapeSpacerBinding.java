/*
 * Binds the shape spacer layout, whose ConstraintLayout root holds a shape container, a spacer, a
 * shape frame, a title and a divider. Both inflate overloads end in bind, which looks up five
 * children by ID in order and throws on the first one that is absent. Unlike the other shape
 * bindings, it needs no actionButton or messageText view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeSpacerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    /**
     * Typed as a plain View, and bind does no cast, so any view type found under the spacer ID is
     * accepted.
     */
    @NonNull
    public final View spacer;

    @NonNull
    public final ShapeFrameLayout clickView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeView divider;

    /**
     * The bottomFrame parameter is stored in clickView.
     */
    public ShapeSpacerBinding(@NonNull ConstraintLayout root, @NonNull ShapeConstraintLayout contentLayout,
            @NonNull View spacer, @NonNull ShapeFrameLayout bottomFrame, @NonNull TextView titleText,
            @NonNull ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.clickView = bottomFrame;
        this.titleText = titleText;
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
    public static ShapeSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeSpacerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root comes back directly; a non-null parent is needed
        // only when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(AppResources.LayoutIds.shapeSpacer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeSpacerBinding bind(@NonNull View rootView) {
        // Because id is set before each lookup, the exception names the first missing view; with
        // contentLayout and spacer found but shapeFrameLayout absent, the message names
        // shapeFrameLayout.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer != null) {
                // clickView is bound from the shapeFrameLayout ID and must be a
                // ShapeFrameLayout.
                id = AppResources.IdIds.shapeFrameLayout;
                ShapeFrameLayout bottomFrame = (ShapeFrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (bottomFrame != null) {
                    id = AppResources.IdIds.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdIds.divider;
                        ShapeView divider = (ShapeView) ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            // The root must be a ConstraintLayout, otherwise this cast throws
                            // ClassCastException.
                            return new ShapeSpacerBinding((ConstraintLayout) rootView, contentLayout,
                                    spacer, bottomFrame, titleText, divider);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
