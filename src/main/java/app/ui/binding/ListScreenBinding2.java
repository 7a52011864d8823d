/*
 * Provides typed references to a screen layout with a LinearLayout root and twelve required
 * children. Those children include three NestedScrollViews, a RecyclerView and one nested binding.
 * The inflate overloads create the layout and give its root to bind. bind walks a fixed chain of
 * lookups, and only when every step succeeds does it construct the object, whose fields are all
 * final. The nested section header is bound through ItemTextAltBinding.bind, so that inner
 * layout's own views come from that class. A missing view anywhere in the chain stops it and
 * throws with that view's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.telsalor.appguard.widget.LoadingView;

import app.R;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ShapeLinearLayout actionsLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final NestedScrollView detailScroll;
    @NonNull
    public final ShapeView topDivider;
    @NonNull
    public final ShapeView bottomDivider;
    @NonNull
    public final ItemTextAltBinding sectionHeader;
    @NonNull
    public final NestedScrollView footerScroll;

    /**
     * Stores all thirteen references unchecked. Only bind confirms that each one exists before it
     * is called.
     */
    public ListScreenBinding2(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull TextView titleText, @NonNull ShapeableImageView avatarImage, @NonNull NestedScrollView scrollView, @NonNull ShapeLinearLayout actionsLayout, @NonNull LoadingView loadingView, @NonNull RecyclerView listView, @NonNull NestedScrollView detailScroll, @NonNull ShapeView topDivider, @NonNull ShapeView bottomDivider, @NonNull ItemTextAltBinding sectionHeader, @NonNull NestedScrollView footerScroll) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.scrollView = scrollView;
        this.actionsLayout = actionsLayout;
        this.loadingView = loadingView;
        this.listView = listView;
        this.detailScroll = detailScroll;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.sectionHeader = sectionHeader;
        this.footerScroll = footerScroll;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses the overload below with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so bind receives the layout's own root. The parent
        // only supplies layout params when it is non-null. attachToParent set to true needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.app_header_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // The chain runs in the order of the constructor's parameters. IDs differ from field
        // names: headerLayout uses appbar, avatarImage uses iv_app_icon, scrollView uses
        // explain_scrollview, actionsLayout uses ll_dialog_btn_area, loadingView uses pb, listView
        // uses rv_view, detailScroll uses sv, the dividers use top_shape_divider and
        // under_shape_divider, sectionHeader uses v, and footerScroll uses wv.
        int id;
        id = R.id.appbar;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.iv_app_icon;
                ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.explain_scrollview;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        id = R.id.ll_dialog_btn_area;
                        ShapeLinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
                        if (actionsLayout != null) {
                            id = R.id.pb;
                            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                id = R.id.rv_view;
                                RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                                if (listView != null) {
                                    id = R.id.sv;
                                    NestedScrollView detailScroll = ViewBindings.findChildViewById(rootView, id);
                                    if (detailScroll != null) {
                                        id = R.id.top_shape_divider;
                                        ShapeView topDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (topDivider != null) {
                                            id = R.id.under_shape_divider;
                                            ShapeView bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (bottomDivider != null) {
                                                id = R.id.v;
                                                View sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
                                                if (sectionHeaderView != null) {
                                                    // The nested bind runs before footerScroll is looked
                                                    // up. id is then reassigned, so a missing
                                                    // footerScroll is reported as wv, not as v.
                                                    ItemTextAltBinding sectionHeader = ItemTextAltBinding.bind(sectionHeaderView);
                                                    id = R.id.wv;
                                                    NestedScrollView footerScroll = ViewBindings.findChildViewById(rootView, id);
                                                    if (footerScroll != null) {

                                                        // Reached only after all twelve children were found.
                                                        // The root must be a LinearLayout for this cast.
                                                        return new ListScreenBinding2((LinearLayout) rootView, headerLayout, titleText, avatarImage, scrollView, actionsLayout, loadingView, listView, detailScroll, topDivider, bottomDivider, sectionHeader, footerScroll
                                                        );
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
        // id holds whichever lookup failed first. For example, if the loading view is absent, the
        // message names the package followed by ":id/pb".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
