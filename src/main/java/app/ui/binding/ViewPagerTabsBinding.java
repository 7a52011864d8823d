/*
 * Binds the view_pager_tabs layout: three LinearLayouts, two plain Views paired with two
 * TextViews, and a ViewPager2. inflate produces the view tree and passes its root to bind. bind
 * finds the eight children by ID in declaration order and builds the binding only when all are
 * present. Several field names differ from their IDs, so the lookups in bind are the reference for
 * which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.AppResources;

public final class ViewPagerTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * recommdBtn holds ID linear_layout1, and focusBtn holds ID linear_layout2.
     */
    @NonNull
    public final LinearLayout recommdBtn;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final LinearLayout focusBtn;
    /**
     * headerDivider and headerTitle come from divider2 and text_view2, the second pair of IDs. The
     * footer fields come from the first pair.
     */
    @NonNull
    public final View headerDivider;
    @NonNull
    public final TextView headerTitle;
    /**
     * The field keeps the capitalised name LinearLayout3 and holds ID linear_layout3.
     */
    @NonNull
    public final LinearLayout LinearLayout3;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Three LinearLayouts, three Views counting the TextViews' supertype, and two TextViews share
     * types, so arguments are matched only by position. Swapping LinearLayout1 and LinearLayout2
     * would compile but put linear_layout2 into recommdBtn.
     */
    public ViewPagerTabsBinding(@NonNull ConstraintLayout rootView,@NonNull LinearLayout LinearLayout1,@NonNull View divider,@NonNull TextView textView,@NonNull LinearLayout LinearLayout2,@NonNull View divider2,@NonNull TextView textView2,@NonNull LinearLayout LinearLayout3,@NonNull ViewPager2 viewPager2){
        this.rootLayout = rootView;
        this.recommdBtn = LinearLayout1;
        this.footerDivider = divider;
        this.footerTitle = textView;
        this.focusBtn = LinearLayout2;
        this.headerDivider = divider2;
        this.headerTitle = textView2;
        this.LinearLayout3 = LinearLayout3;
        this.viewPager = viewPager2;
    }

    @NonNull
    public ConstraintLayout getRootLayout(){
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot(){
        return this.rootLayout;
    }

    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup group,boolean attachToParent){
        // attachToRoot is false so the returned view is the view_pager_tabs root, not the parent.
        // Passing group still lets layout params be generated for it.
        View view = inflater.inflate(AppResources.MenuIds.view_pager_tabs,group,false);
        // A true flag with a null group throws NullPointerException at addView.
        if(attachToParent){
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewPagerTabsBinding bind(@NonNull View view){
        // id is updated before each lookup, so the exception names the first missing view. For
        // example, if linear_layout1 and divider1 exist but text_view1 does not, the message names
        // text_view1 and the remaining five views are never searched.
        int id = AppResources.IdIds.linear_layout1;
        LinearLayout LinearLayout1 = (LinearLayout)ViewBindings.findChildViewById(view,id);
        if(LinearLayout1 != null){
            // Field footerDivider maps to ID divider1 and footerTitle to text_view1. Renaming either ID in
            // the layout must be mirrored here.
            id = AppResources.IdIds.divider1;
            View divider = ViewBindings.findChildViewById(view,id);
            if(divider != null){
                id = AppResources.IdIds.text_view1;
                TextView textView = (TextView)ViewBindings.findChildViewById(view,id);
                if(textView != null){
                    id = AppResources.IdIds.linear_layout2;
                    LinearLayout LinearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view,id);
                    if(LinearLayout2 != null){
                        // The second divider and title pair follows linear_layout2 in the same
                        // pattern as the first pair, which follows linear_layout1.
                        id = AppResources.IdIds.divider2;
                        View divider2 = ViewBindings.findChildViewById(view,id);
                        if(divider2 != null){
                            id = AppResources.IdIds.text_view2;
                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view,id);
                            if(textView2 != null){
                                id = AppResources.IdIds.linear_layout3;
                                LinearLayout LinearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view,id);
                                if(LinearLayout3 != null){
                                    // view_pager2 is the last lookup. A missing pager is reported
                                    // only after all seven earlier views were found.
                                    id = AppResources.IdIds.view_pager2;
                                    ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view,id);
                                    if(viewPager2 != null){
                                        // The root is cast to ConstraintLayout. A view_pager_tabs
                                        // layout with another root type throws ClassCastException
                                        // here.
                                        return new ViewPagerTabsBinding((ConstraintLayout)view,LinearLayout1,divider,textView,LinearLayout2,divider2,textView2,LinearLayout3,viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int ID into a readable name for the exception text.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
