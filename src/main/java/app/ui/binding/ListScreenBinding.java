/*
 * Binds the list_screen layout: a ConstraintLayout root with title and subtitle text, header and
 * footer rows with icons, a RecyclerView, a NestedScrollView and an included sub-layout. bind
 * resolves nine children in a fixed order. It passes the last one to ItemTextBinding2.bind and
 * stores the resulting binding instead of the raw view, so callers reach the included layout
 * through includedBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds a binding object, not a view. Its type is ItemTextBinding2, which is a different class
     * from ItemTextBinding in this package.
     */
    @NonNull
    public final ItemTextBinding2 includedBinding;

    public ListScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull LinearLayout headerContainer, @NonNull ImageView iconView, @NonNull LinearLayout footerContainer, @NonNull ImageView footerIcon, @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull ItemTextBinding2 includedBinding) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerContainer = headerContainer;
        this.iconView = iconView;
        this.footerContainer = footerContainer;
        this.footerIcon = footerIcon;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.includedBinding = includedBinding;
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
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root pointing at the screen's own layout. The parent
        // is still used for layout params.
        View root = inflater.inflate(AppResources.MenuIds.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, reported if it is missing.
        int id = AppResources.IdIds.list_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = AppResources.IdIds.header_container;
            LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer != null) {
                id = AppResources.IdIds.header_icon;
                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = AppResources.IdIds.footer_container;
                    LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
                    if (footerContainer != null) {
                        id = AppResources.IdIds.footer_icon;
                        ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
                        if (footerIcon != null) {
                            id = AppResources.IdIds.list_subtitle;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = AppResources.IdIds.recycler_view;
                                // The RecyclerView and the NestedScrollView are looked up
                                // independently, each from this root, so their nesting in the
                                // layout does not affect binding.
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = AppResources.IdIds.scroll_view;
                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        id = AppResources.IdIds.included_layout;
                                        // Kept as a plain View, so no cast happens here. The typed
                                        // wrapping is left to the nested bind call below.
                                        View includedBinding = ViewBindings.findChildViewById(rootView, id);
                                        if (includedBinding != null) {
                                            // This call sits outside the null checks. Any
                                            // exception it throws leaves this method directly,
                                            // without the missing-id message built below.
                                            ItemTextBinding2 binding = ItemTextBinding2.bind(includedBinding);
                                            // The root is cast only after the nested binding
                                            // succeeds, so a wrong root type is reported last.
                                            return new ListScreenBinding((ConstraintLayout) rootView, titleText, headerContainer, iconView, footerContainer, footerIcon, subtitleText, recyclerView, scrollView, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null from one of the nine direct lookups reaches here. id names that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
