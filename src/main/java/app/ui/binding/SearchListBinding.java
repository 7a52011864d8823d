/*
 * Binds the search_list layout: a RecyclerView, a SmartRefreshLayout, and search views made up of
 * an EditText, an ImageView and a ShapeConstraintLayout. It resolves the same five IDs as
 * BannerSearchBinding, in the same order, but has no banner and exposes some views under different
 * field names. inflate builds the view tree and hands its root to bind, which returns a binding
 * only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * searchInput holds the EditText with ID et_search.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView ivSearch;
    /**
     * clSearch holds the view with ID search_layout, the same ID that BannerSearchBinding exposes
     * as searchLayout.
     */
    @NonNull
    public final ShapeConstraintLayout clSearch;

    /**
     * Parameters are named after the IDs and fields after their roles: rlvList becomes list,
     * srlRefresh becomes refreshLayout, and etSearch becomes searchInput.
     */
    public SearchListBinding(@NonNull ConstraintLayout rootView,@NonNull RecyclerView rlvList,@NonNull SmartRefreshLayout srlRefresh,@NonNull EditText etSearch,@NonNull ImageView ivSearch,@NonNull ShapeConstraintLayout clSearch){
        this.rootLayout = rootView;
        this.list = rlvList;
        this.refreshLayout = srlRefresh;
        this.searchInput = etSearch;
        this.ivSearch = ivSearch;
        this.clSearch = clSearch;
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
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates with no parent, so no container layout params are applied and the view is not
        // attached.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup group,boolean attachToParent){
        // Even when attaching, inflate is told not to, so it returns the search_list root that
        // bind casts. addView below does the attaching.
        View view = inflater.inflate(AppResources.MenuIds.search_list,group,false);
        // group must be non-null when this is true, or addView throws NullPointerException.
        if(attachToParent){
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View view){
        // Lookup order is rlv_list, srl_refresh, et_search, iv_search, search_layout. On failure,
        // id names the first one missing. For example, a layout lacking iv_search reports
        // iv_search even if search_layout is also absent.
        int id = AppResources.IdIds.rlv_list;
        RecyclerView rlvList = (RecyclerView)ViewBindings.findChildViewById(view,id);
        if(rlvList != null){
            id = AppResources.IdIds.srl_refresh;
            SmartRefreshLayout srlRefresh = (SmartRefreshLayout)ViewBindings.findChildViewById(view,id);
            if(srlRefresh != null){
                id = AppResources.IdIds.et_search;
                EditText etSearch = (EditText)ViewBindings.findChildViewById(view,id);
                if(etSearch != null){
                    id = AppResources.IdIds.iv_search;
                    ImageView ivSearch = (ImageView)ViewBindings.findChildViewById(view,id);
                    if(ivSearch != null){
                        id = AppResources.IdIds.search_layout;
                        ShapeConstraintLayout clSearch = (ShapeConstraintLayout)ViewBindings.findChildViewById(view,id);
                        if(clSearch != null){
                            // The root view is cast to ConstraintLayout. A different root type
                            // throws ClassCastException here.
                            return new SearchListBinding((ConstraintLayout)view,rlvList,srlRefresh,etSearch,ivSearch,clSearch);
                        }
                    }
                }
            }
        }
        // Turns the missing view's int ID into its resource name for the message.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
