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

import d.O_2;
import d.Q_2;

import w2.b_2;
import w2.c_2;

/**
 * Holds the views of the search_list layout. Its root is a LinearLayout, unlike the
 * ConstraintLayout roots of the other list binding.
 */
public final class SearchListBinding2 implements b_2 {

    @O_2
    public final LinearLayout rootView;

    @O_2
    public final ConstraintLayout searchLayout;

    @O_2
    public final ImageView searchIcon;

    @O_2
    public final EditText queryField;

    @O_2
    public final ImageView clearIcon;

    @O_2
    public final RecyclerView resultList;

    @O_2
    public final TextView emptyText;

    public SearchListBinding2(
            @O_2 LinearLayout rootView,
            @O_2 ConstraintLayout searchLayout,
            @O_2 ImageView searchIcon,
            @O_2 EditText queryField,
            @O_2 ImageView clearIcon,
            @O_2 RecyclerView resultList,
            @O_2 TextView emptyText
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
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @O_2
    public LinearLayout getRootView() {
        return rootView;
    }

    @O_2
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Six children are required and checked in declaration order. The first one whose lookup
     * returns null throws a NullPointerException with its resource name, so no field is ever left
     * null.
     */
    @O_2
    public static SearchListBinding2 bind(@O_2 View view) {
        // id is reassigned before every lookup so the message names exactly the ID that was not
        // found.
        int id = IdIds.search_layout;
        ConstraintLayout searchLayout = (ConstraintLayout) c_2.a(view, id);
        if (searchLayout == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.search_icon;
        ImageView searchIcon = (ImageView) c_2.a(view, id);
        if (searchIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.query_field;
        EditText queryField = (EditText) c_2.a(view, id);
        if (queryField == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.clear_icon;
        ImageView clearIcon = (ImageView) c_2.a(view, id);
        if (clearIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.result_list;
        RecyclerView resultList = (RecyclerView) c_2.a(view, id);
        if (resultList == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.empty_text;
        TextView emptyText = (TextView) c_2.a(view, id);
        if (emptyText == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root is cast to LinearLayout, not found by ID. Changing the layout's root type
        // requires changing this cast and the rootView field together.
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

    @O_2
    public static SearchListBinding2 inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static SearchListBinding2 inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches. A non-null parent only provides layout params for the inflated
        // root.
        View root = inflater.inflate(MenuIds.search_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
