/*
 * Binds the item_text layout: a ConstraintLayout root with two text lines, a rounded thumbnail and
 * a footer label. bind looks up the four children in order and returns the binding only when all
 * are present. Otherwise it throws, naming the first id it could not find.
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

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.AppResources;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final RoundedImageView thumbnail;

    @NonNull
    public final TextView footerText;

    public ItemTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull RoundedImageView thumbnail, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.thumbnail = thumbnail;
        this.footerText = footerText;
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
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated item root, not the parent, is handed to bind.
        View root = inflater.inflate(AppResources.MenuIds.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, reported if it is missing.
        int id = AppResources.IdIds.subtitle_text;
        // primaryText comes from subtitle_text, and footerText later from name_text. The layout's
        // ids, not these field names, decide which view each field holds.
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText != null) {
            id = AppResources.IdIds.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
                id = AppResources.IdIds.thumbnail_image;
                // Under this root, thumbnail_image must be a RoundedImageView, or the assignment
                // throws ClassCastException. Other layouts may use the same id with a different
                // view class.
                RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    id = AppResources.IdIds.name_text;
                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                    if (footerText != null) {
                        // The cast of the root comes after every child lookup, so a wrong root
                        // type surfaces only when all four children exist.
                        return new ItemTextBinding((ConstraintLayout) rootView, primaryText, secondaryText, thumbnail, footerText);
                    }
                }
            }
        }
        // Trace: with subtitle_text and secondary_text found but thumbnail_image missing, id is
        // thumbnail_image here. The message names it, and name_text is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
