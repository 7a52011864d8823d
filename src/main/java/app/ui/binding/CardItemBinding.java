/*
 * Binds the card_item layout: a ConstraintLayout root with an avatar image, an inner content
 * layout and a name label. bind looks up the three children in a fixed order and stops at the
 * first one missing. The root itself fills two fields, rootLayout and containerLayout.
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

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView nameText;

    public CardItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull RoundedImageView avatarImage, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout containerLayout, @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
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
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the card's own layout, which
        // bind needs. The optional attach happens afterwards.
        View root = inflater.inflate(AppResources.MenuIds.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, reported if it is missing.
        int id = AppResources.IdIds.card_avatar;
        RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = AppResources.IdIds.card_content;
            // Getting here means card_avatar was found. id now holds card_content, so if this
            // lookup fails the message names card_content and not the avatar.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                // The root is cast only after two lookups succeed. A missing avatar or content
                // view is therefore reported before a wrong root type would raise
                // ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                id = AppResources.IdIds.name_text;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    // rootLayout is passed for both the root and the container parameters, so
                    // containerLayout is the same object that getRoot returns.
                    return new CardItemBinding(rootLayout, avatarImage, contentLayout, rootLayout, nameText);
                }
            }
        }
        // Reached only when some lookup returned null. id still holds that lookup's id because it
        // is reassigned just before each search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
