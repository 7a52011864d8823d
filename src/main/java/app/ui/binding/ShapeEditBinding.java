package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import d.O_2;
import d.Q_2;

import w2.b_2;
import w2.c_2;

/**
 * Holds the views of the shape_edit layout. Its shape layout and label use the edit_-prefixed IDs,
 * not the shape_layout and label IDs used by the other shape bindings.
 */
public final class ShapeEditBinding implements b_2 {

    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final ShapeConstraintLayout shapeLayout;

    @O_2
    public final TextView label;

    @O_2
    public final EditText inputField;

    @O_2
    public final RoundedImageView avatar;

    @O_2
    public final ConstraintLayout footerLayout;

    @O_2
    public final EditText noteField;

    public ShapeEditBinding(
            @O_2 ConstraintLayout rootLayout,
            @O_2 ShapeConstraintLayout shapeLayout,
            @O_2 TextView label,
            @O_2 EditText inputField,
            @O_2 RoundedImageView avatar,
            @O_2 ConstraintLayout footerLayout,
            @O_2 EditText noteField
    ) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.label = label;
        this.inputField = inputField;
        this.avatar = avatar;
        this.footerLayout = footerLayout;
        this.noteField = noteField;
    }

    @O_2
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @O_2
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Six children are required and checked in declaration order. The first missing one throws a
     * NullPointerException naming its resource, so nothing is returned half-bound.
     */
    @O_2
    public static ShapeEditBinding bind(@O_2 View view) {
        // id is reused for each lookup so the error message names exactly the ID that was not
        // found.
        int id = IdIds.edit_shape_layout;
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) c_2.a(view, id);
        if (shapeLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.edit_label;
        TextView label = (TextView) c_2.a(view, id);
        if (label == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.input_field;
        EditText inputField = (EditText) c_2.a(view, id);
        if (inputField == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.avatar;
        // The cast requires this ID to be a RoundedImageView in the layout. A different view type
        // fails with ClassCastException, not the missing-view message.
        RoundedImageView avatar = (RoundedImageView) c_2.a(view, id);
        if (avatar == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.footer_layout;
        ConstraintLayout footerLayout = (ConstraintLayout) c_2.a(view, id);
        if (footerLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.note_field;
        EditText noteField = (EditText) c_2.a(view, id);
        if (noteField == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root view itself is cast to ConstraintLayout rather than looked up. Another root
        // type throws ClassCastException.
        return new ShapeEditBinding(
                (ConstraintLayout) view,
                shapeLayout,
                label,
                inputField,
                avatar,
                footerLayout,
                noteField
        );
    }

    @O_2
    public static ShapeEditBinding inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static ShapeEditBinding inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches. The parent, when given, only provides layout params, and
        // attaching happens below.
        View root = inflater.inflate(MenuIds.shape_edit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
