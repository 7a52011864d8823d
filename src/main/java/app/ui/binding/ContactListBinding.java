/*
 * Binds the MenuIds.contact_list layout: a ConstraintLayout root with a letter hint TextView, a
 * SideIndexBar, a ProgressBar, a RecyclerView and a toolbar view. The four typed children are
 * found by ID and cast directly. The toolbar is found as a plain View and passed to
 * ToolbarBinding.bind, which yields a nested binding stored in the toolbar field. Any missing
 * view, at either level, stops bind with an exception before a ContactListBinding exists.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView letterHint;

    @NonNull
    public final SideIndexBar sideIndex;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView recycler;

    /**
     * A nested binding, not a view. Reach the toolbar's own views through it; its root is the view
     * found under IdIds.toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    public ContactListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView letterHint,
            @NonNull SideIndexBar sideIndex,
            @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView recycler,
            @NonNull ToolbarBinding toolbar
    ) {
        this.rootLayout = rootLayout;
        this.letterHint = letterHint;
        this.sideIndex = sideIndex;
        this.loadingBar = loadingBar;
        this.recycler = recycler;
        this.toolbar = toolbar;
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

    @NonNull
    public static ContactListBinding bind(@NonNull View view) {
        // Children are checked in the order letter_hint, side_index, loading_bar, recycler,
        // toolbar. The first absent ID decides the resource name in the NullPointerException
        // message.
        int id = IdIds.letter_hint;
        TextView letterHint = (TextView) ViewBindings.findChildViewById(view, id);
        if (letterHint == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.side_index;
        SideIndexBar sideIndex = (SideIndexBar) ViewBindings.findChildViewById(view, id);
        if (sideIndex == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.loading_bar;
        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (loadingBar == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recycler == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.toolbar;
        // Left untyped because it is not stored directly; only ToolbarBinding.bind interprets it.
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // Runs only after the null check above, so the nested bind always receives a found view.
        // An exception from inside it propagates out of this bind unchanged.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        // The root is cast to ConstraintLayout unchecked, and the nested toolbar binding is stored
        // as built.
        return new ContactListBinding(
                (ConstraintLayout) view,
                letterHint,
                sideIndex,
                loadingBar,
                recycler,
                toolbar
        );
    }

    @NonNull
    public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result unattached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ContactListBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated against parent but not attached, so inflate returns it for bind.
        // When attachToParent is true, it is added by hand, and parent must not be null.
        View root = inflater.inflate(MenuIds.contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
