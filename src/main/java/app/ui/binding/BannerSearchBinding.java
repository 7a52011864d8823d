/*
 * Wraps the banner_search layout: a BannerViewPager, a RecyclerView with a SmartRefreshLayout, and
 * search views made up of an EditText, an ImageView and a ShapeConstraintLayout. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind resolves the six
 * children by ID in a fixed order and returns a binding only when none is missing. The root view
 * itself must be a ConstraintLayout, because bind casts it.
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
import com.zhpan.bannerview.BannerViewPager;

public final class BannerSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final RecyclerView rlvList;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ShapeConstraintLayout searchLayout;

    /**
     * Plain assignment in the same order bind finds the views: banner, list, refresh layout, then
     * the three search views.
     */
    public BannerSearchBinding(@NonNull ConstraintLayout rootView,@NonNull BannerViewPager banner,@NonNull RecyclerView rlvList,@NonNull SmartRefreshLayout srlRefresh,@NonNull EditText etSearch,@NonNull ImageView ivSearch,@NonNull ShapeConstraintLayout searchLayout){
        this.rootLayout = rootView;
        this.banner = banner;
        this.rlvList = rlvList;
        this.srlRefresh = srlRefresh;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.searchLayout = searchLayout;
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
    public static BannerSearchBinding inflate(@NonNull LayoutInflater inflater){
        // With no parent, no layout params are generated for the root and it is left unattached.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static BannerSearchBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup group,boolean attachToParent){
        // attachToRoot is false even when attachToParent is true, so the inflater returns the
        // layout root that bind needs. Passing group still lets the root's layout params be
        // generated for that parent.
        View view = inflater.inflate(AppResources.MenuIds.banner_search,group,false);
        // A true flag needs a non-null group. With null, addView throws NullPointerException.
        if(attachToParent){
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BannerSearchBinding bind(@NonNull View view){
        // Lookups stop at the first null. The nested ifs fall through to the throw with id still
        // set to the missing view's ID, so later views are never searched.
        int id = AppResources.IdIds.banner;
        BannerViewPager banner = (BannerViewPager)ViewBindings.findChildViewById(view,id);
        if(banner != null){
            id = AppResources.IdIds.rlv_list;
            RecyclerView rlvList = (RecyclerView)ViewBindings.findChildViewById(view,id);
            if(rlvList != null){
                id = AppResources.IdIds.srl_refresh;
                SmartRefreshLayout srlRefresh = (SmartRefreshLayout)ViewBindings.findChildViewById(view,id);
                if(srlRefresh != null){
                    // The search views come after the list and refresh layout. A layout missing
                    // both banner and et_search reports only banner.
                    id = AppResources.IdIds.et_search;
                    EditText etSearch = (EditText)ViewBindings.findChildViewById(view,id);
                    if(etSearch != null){
                        id = AppResources.IdIds.iv_search;
                        ImageView ivSearch = (ImageView)ViewBindings.findChildViewById(view,id);
                        if(ivSearch != null){
                            id = AppResources.IdIds.search_layout;
                            ShapeConstraintLayout searchLayout = (ShapeConstraintLayout)ViewBindings.findChildViewById(view,id);
                            if(searchLayout != null){
                                // The root is cast, not looked up. Inflating banner_search must
                                // yield a ConstraintLayout root, or this cast throws
                                // ClassCastException.
                                return new BannerSearchBinding((ConstraintLayout)view,banner,rlvList,srlRefresh,etSearch,ivSearch,searchLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the int ID into a readable resource name, so the exception says
        // which view the layout lacks.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
