/*
 * Binds the MenuIds.shape_edit layout: a ConstraintLayout root holding a shape-styled container, a
 * label, two EditTexts, a RoundedImageView, a footer ConstraintLayout, two clickable-looking
 * TextViews and an ImageView. The inflate overloads create the tree and pass its root to bind.
 * bind resolves the children and then calls the constructor, which copies each into a final field.
 * The binding attaches no listeners and reads no text; it only holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShapeEditBinding implements ViewBinding {

    /**
     * The view that bind received, cast to ConstraintLayout. It is returned by getRoot and
     * getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under IdIds.edit_shape_layout, not the shape_layout ID used by ShapeConstraintBinding
     * and ShapeFrameBinding.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    /**
     * Found under IdIds.edit_label.
     */
    @NonNull
    public final TextView label;

    @NonNull
    public final EditText inputField;

    /**
     * Holds the RoundedImageView found under IdIds.avatar. The constructor takes it as its avatar
     * argument.
     */
    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A second EditText, found under IdIds.note_field and independent of inputField.
     */
    @NonNull
    public final EditText noteField;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final TextView publish;

    /**
     * Arguments are assigned positionally. Two EditTexts and several TextViews share types, so
     * swapped arguments of the same type would compile and bind the wrong views.
     */
    public ShapeEditBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeConstraintLayout shapeLayout,
            @NonNull TextView label,
            @NonNull EditText inputField,
            @NonNull RoundedImageView avatar,
            @NonNull ConstraintLayout footerLayout,
            @NonNull EditText noteField,
            @NonNull TextView cancel,
            @NonNull ImageView addImage,
            @NonNull TextView publish
    ) {
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.label = label;
        this.inputField = inputField;
        this.imageView = avatar;
        this.footerLayout = footerLayout;
        this.noteField = noteField;
        this.cancel = cancel;
        this.addImage = addImage;
        this.publish = publish;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Nine children are required and checked in declaration order. The first missing one throws a
     * NullPointerException naming its resource, so nothing is returned half-bound.
     */
    @NonNull
    public static ShapeEditBinding bind(@NonNull View view) {
        // Every lookup searches below view. shapeLayout and footerLayout are therefore not used as
        // search roots for the views that may sit inside them.
        int id = IdIds.edit_shape_layout;
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (shapeLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.edit_label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.input_field;
        EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The ID is avatar, while the field is imageView; the local keeps the ID's name until the
        // constructor renames it.
        id = IdIds.avatar;
        RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.footer_layout;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.note_field;
        EditText noteField = (EditText) ViewBindings.findChildViewById(view, id);
        if (noteField == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, id);
        if (cancel == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // This ID constant is written in camel case, unlike the others, so refer to it exactly as
        // IdIds.addImage.
        id = IdIds.addImage;
        ImageView addImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (addImage == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.publish;
        TextView publish = (TextView) ViewBindings.findChildViewById(view, id);
        if (publish == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root is cast unchecked to ConstraintLayout. A root of another type throws
        // ClassCastException only here, after every child was found.
        return new ShapeEditBinding(
                (ConstraintLayout) view,
                shapeLayout,
                label,
                inputField,
                avatar,
                footerLayout,
                noteField,
                cancel,
                addImage,
                publish
        );
    }

    @NonNull
    public static ShapeEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated against parent for layout params but left detached, so inflate
        // returns it for bind. The explicit addView needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(MenuIds.shape_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
