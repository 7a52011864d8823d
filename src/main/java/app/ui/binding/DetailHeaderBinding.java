/*
 * Binds the detail_header layout, a ConstraintLayout root with fourteen child views: icons, text
 * labels, a rounded cover image and an info sub-layout. bind resolves the children one by one in
 * the same order as the constructor parameters, and each lookup runs only if every earlier one
 * succeeded. The first null ends the chain and produces an exception naming that id. The getters
 * then expose the root, and the public fields give direct access to each child.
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

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.AppResources;

public final class DetailHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView summaryText;

    public DetailHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView badgeIcon, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView authorText, @NonNull RoundedImageView coverImage, @NonNull ConstraintLayout infoLayout, @NonNull ImageView likeIcon, @NonNull ImageView shareIcon, @NonNull ImageView moreIcon, @NonNull TextView countText, @NonNull ImageView playIcon, @NonNull TextView durationText, @NonNull TextView summaryText) {
        this.rootLayout = rootLayout;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.countText = countText;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.summaryText = summaryText;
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
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Because attachToRoot is false, root
        // is the header's own ConstraintLayout, which is what bind expects.
        View root = inflater.inflate(AppResources.MenuIds.detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, reported if it is missing.
        int id = AppResources.IdIds.badge_icon;
        ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon != null) {
            id = AppResources.IdIds.detail_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.IdIds.subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = AppResources.IdIds.date_text;
                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = AppResources.IdIds.author_text;
                        TextView authorText = ViewBindings.findChildViewById(rootView, id);
                        if (authorText != null) {
                            id = AppResources.IdIds.cover_image;
                            // findChildViewById returns whatever view has this id, cast to the
                            // declared type. If that view is not a RoundedImageView, this
                            // assignment throws ClassCastException instead of yielding null.
                            RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                            if (coverImage != null) {
                                id = AppResources.IdIds.info_layout;
                                ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
                                if (infoLayout != null) {
                                    id = AppResources.IdIds.thumbnail_image;
                                    // likeIcon is filled from the view whose id is
                                    // thumbnail_image. The field name and the id differ, so when
                                    // editing the layout, search by this id, not by the field
                                    // name.
                                    ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (likeIcon != null) {
                                        id = AppResources.IdIds.share_icon;
                                        ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (shareIcon != null) {
                                            id = AppResources.IdIds.more_icon;
                                            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (moreIcon != null) {
                                                id = AppResources.IdIds.count_text;
                                                TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                if (countText != null) {
                                                    id = AppResources.IdIds.play_icon;
                                                    ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (playIcon != null) {
                                                        id = AppResources.IdIds.duration_text;
                                                        TextView durationText = ViewBindings.findChildViewById(rootView, id);
                                                        if (durationText != null) {
                                                            id = AppResources.IdIds.name_text;
                                                            // summaryText comes from the name_text id, which
                                                            // other bindings in this package also look up. Each
                                                            // bind searches only under its own root, so the
                                                            // shared id causes no clash.
                                                            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
                                                            if (summaryText != null) {
                                                                // The root is cast only after all fourteen lookups
                                                                // succeed. Arguments must follow the constructor's
                                                                // order. Several neighbours share a type, such as
                                                                // the four TextViews after badgeIcon, so swapping
                                                                // them would still compile but bind the wrong views.
                                                                return new DetailHeaderBinding((ConstraintLayout) rootView, badgeIcon, titleText, subtitleText, dateText, authorText, coverImage, infoLayout, likeIcon, shareIcon, moreIcon, countText, playIcon, durationText, summaryText);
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
            }
        }
        // Reached on the first null lookup. getResourceName turns the int id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
