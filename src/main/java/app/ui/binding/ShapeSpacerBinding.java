package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeView;

import d.O_2;
import d.Q_2;
import app.resources.AppResources;
import w2.b_2;
import w2.c_2;

/**
 * Binding for the shape spacer layout. Five child IDs must resolve and the root must be a
 * ConstraintLayout.
 */
public final class ShapeSpacerBinding implements b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final ShapeConstraintLayout contentLayout;

    @O_2
    public final View spacer;

    @O_2
    public final ShapeFrameLayout bottomFrame;

    @O_2
    public final TextView titleText;

    @O_2
    public final ShapeView divider;

    public ShapeSpacerBinding(@O_2 ConstraintLayout root, @O_2 ShapeConstraintLayout contentLayout,
            @O_2 View spacer, @O_2 ShapeFrameLayout bottomFrame, @O_2 TextView titleText,
            @O_2 ShapeView divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
        this.divider = divider;
    }

    @O_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @O_2
    public View getRoot() {
        return root;
    }

    @O_2
    public static ShapeSpacerBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static ShapeSpacerBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. Attaching is done
        // below when asked.
        View root = inflater.inflate(AppResources.LayoutIds.shapeSpacer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static ShapeSpacerBinding bind(@O_2 View rootView) {
        // id keeps the ID checked last, so the error names the first missing view.
        int id;
        id = AppResources.IdIds.contentLayout;
        ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) c_2.a(rootView, id);
        if (contentLayout != null) {
            id = AppResources.IdIds.spacer;
            // spacer is kept as a plain View with no cast, so a view of any type with this ID is
            // accepted.
            View spacer = c_2.a(rootView, id);
            if (spacer != null) {
                // bottomFrame is bound from the shapeFrameLayout ID and must be a
                // ShapeFrameLayout.
                id = AppResources.IdIds.shapeFrameLayout;
                ShapeFrameLayout bottomFrame = (ShapeFrameLayout) c_2.a(rootView, id);
                if (bottomFrame != null) {
                    id = AppResources.IdIds.titleText;
                    TextView titleText = (TextView) c_2.a(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdIds.divider;
                        ShapeView divider = (ShapeView) c_2.a(rootView, id);
                        if (divider != null) {
                            // Throws ClassCastException if the root is not a ConstraintLayout.
                            return new ShapeSpacerBinding((ConstraintLayout) rootView, contentLayout,
                                    spacer, bottomFrame, titleText, divider);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
