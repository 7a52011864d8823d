package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalor.appguard.widget.SideIndexBar;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import d.O_2;
import d.Q_2;

import w2.b_2;
import w2.c_2;

/**
 * Holds the views of the contact_list layout, including a nested ToolbarBinding for the included
 * toolbar layout.
 */
public final class ContactListBinding implements b_2 {

    @O_2
    public final ConstraintLayout rootLayout;

    @O_2
    public final TextView letterHint;

    @O_2
    public final SideIndexBar sideIndex;

    @O_2
    public final ProgressBar loadingBar;

    @O_2
    public final RecyclerView recycler;

    @O_2
    public final ToolbarBinding toolbar;

    public ContactListBinding(
            @O_2 ConstraintLayout rootLayout,
            @O_2 TextView letterHint,
            @O_2 SideIndexBar sideIndex,
            @O_2 ProgressBar loadingBar,
            @O_2 RecyclerView recycler,
            @O_2 ToolbarBinding toolbar
    ) {
        this.rootLayout = rootLayout;
        this.letterHint = letterHint;
        this.sideIndex = sideIndex;
        this.loadingBar = loadingBar;
        this.recycler = recycler;
        this.toolbar = toolbar;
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
     * Five children are required. The first lookup returning null throws a NullPointerException
     * naming its resource, before any later child is examined.
     */
    @O_2
    public static ContactListBinding bind(@O_2 View view) {
        // id is reused for each lookup so the error message matches the view that was missing.
        int id = IdIds.letter_hint;
        TextView letterHint = (TextView) c_2.a(view, id);
        if (letterHint == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.side_index;
        SideIndexBar sideIndex = (SideIndexBar) c_2.a(view, id);
        if (sideIndex == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.loading_bar;
        ProgressBar loadingBar = (ProgressBar) c_2.a(view, id);
        if (loadingBar == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.recycler;
        RecyclerView recycler = (RecyclerView) c_2.a(view, id);
        if (recycler == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.toolbar;
        // The toolbar is fetched as a plain View because it is handed to ToolbarBinding.bind
        // rather than cast to a widget type.
        View toolbarView = c_2.a(view, id);
        if (toolbarView == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The toolbar's own children are resolved by ToolbarBinding, not by the checks in this
        // method.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        // The root is cast to ConstraintLayout. Another root type throws ClassCastException.
        return new ContactListBinding(
                (ConstraintLayout) view,
                letterHint,
                sideIndex,
                loadingBar,
                recycler,
                toolbar
        );
    }

    @O_2
    public static ContactListBinding inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static ContactListBinding inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches. parent, when given, only supplies layout params.
        View root = inflater.inflate(MenuIds.contact_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
