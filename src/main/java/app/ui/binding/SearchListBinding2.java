/*
 * Maps the MenuIds.search_app_list layout into typed fields: a search bar ConstraintLayout with an
 * icon, an EditText and a clear icon, plus a RecyclerView and a TextView. Both inflate overloads
 * inflate the layout and route its root through bind. bind resolves all six children by ID, in
 * declaration order, and builds the holder only when every one is found. A missing view surfaces
 * as a NullPointerException carrying the resource name. A root of the wrong type surfaces as a
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the search_app_list layout. Its root is a LinearLayout, unlike the
 * ConstraintLayout roots of the other list binding.
 */
public final class SearchListBinding2 implements ViewBinding {

    /**
     * The inflated root, returned by both getRoot and getRootView.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final ImageView searchIcon;

    /**
     * The EditText found under IdIds.query_field. The binding holds the reference only and adds no
     * listeners or text handling.
     */
    @NonNull
    public final EditText queryField;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView emptyText;

    public SearchListBinding2(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout searchLayout,
            @NonNull ImageView searchIcon,
            @NonNull EditText queryField,
            @NonNull ImageView clearIcon,
            @NonNull RecyclerView resultList,
            @NonNull TextView emptyText
    ) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchIcon = searchIcon;
        this.queryField = queryField;
        this.clearIcon = clearIcon;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }

    /**
     * Same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding2 bind(@NonNull View view) {
        // searchLayout, searchIcon, queryField and clearIcon are each found by searching from the
        // root view. They resolve even if the icons and field sit inside searchLayout in the
        // layout.
        int id = IdIds.search_layout;
        ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (searchLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.search_icon;
        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (searchIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.query_field;
        EditText queryField = (EditText) ViewBindings.findChildViewById(view, id);
        if (queryField == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.clear_icon;
        ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (clearIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The list and the empty-state text are looked up independently. The binding does not
        // decide which one is shown.
        id = IdIds.result_list;
        RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (resultList == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.empty_text;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
        if (emptyText == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root cast is unchecked and comes after all six lookups, so a wrong root type is
        // reported only once every child has been found.
        return new SearchListBinding2(
                (LinearLayout) view,
                searchLayout,
                searchIcon,
                queryField,
                clearIcon,
                resultList,
                emptyText
        );
    }

    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent while not attaching keeps root as the return value for bind.
        // The addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(MenuIds.search_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
