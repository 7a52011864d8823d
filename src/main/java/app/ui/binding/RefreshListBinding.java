/*
 * Binds the refresh_list layout: a RecyclerView with a SmartRefreshLayout, plus a ConstraintLayout
 * panel and an ImageView named ivState. inflate creates the view tree and passes its root to bind.
 * bind resolves the four children in a fixed order and returns a binding only when all exist.
 * Otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivState;
    /**
     * Exposed as panel but found under ID null_layout. The constructor names its parameter
     * nullLayout.
     */
    @NonNull
    public final ConstraintLayout panel;
    /**
     * list is the view with ID rlv_list, and refreshLayout the one with ID srl_refresh.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameter names follow the layout IDs while the fields do not, so the mapping is nullLayout
     * to panel, rlvList to list and srlRefresh to refreshLayout.
     */
    public RefreshListBinding(@NonNull ConstraintLayout rootView,@NonNull ImageView ivState,@NonNull ConstraintLayout nullLayout,@NonNull RecyclerView rlvList,@NonNull SmartRefreshLayout srlRefresh){
        this.rootLayout = rootView;
        this.ivState = ivState;
        this.panel = nullLayout;
        this.list = rlvList;
        this.refreshLayout = srlRefresh;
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
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater,null,false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup group,boolean attachToParent){
        // attachToRoot is false so inflate returns the layout root. Any attaching happens
        // explicitly below.
        View view = inflater.inflate(AppResources.MenuIds.refresh_list,group,false);
        // A true flag with a null group throws NullPointerException at addView.
        if(attachToParent){
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View view){
        // Lookup order is iv_state, null_layout, rlv_list, srl_refresh. id holds the current one,
        // so a layout missing null_layout reports null_layout even if later views are also absent.
        int id = AppResources.IdIds.iv_state;
        ImageView ivState = (ImageView)ViewBindings.findChildViewById(view,id);
        if(ivState != null){
            id = AppResources.IdIds.null_layout;
            ConstraintLayout nullLayout = (ConstraintLayout)ViewBindings.findChildViewById(view,id);
            if(nullLayout != null){
                id = AppResources.IdIds.rlv_list;
                RecyclerView rlvList = (RecyclerView)ViewBindings.findChildViewById(view,id);
                if(rlvList != null){
                    id = AppResources.IdIds.srl_refresh;
                    SmartRefreshLayout srlRefresh = (SmartRefreshLayout)ViewBindings.findChildViewById(view,id);
                    if(srlRefresh != null){
                        // Casts the root to ConstraintLayout. Any other root type throws
                        // ClassCastException.
                        return new RefreshListBinding((ConstraintLayout)view,ivState,nullLayout,rlvList,srlRefresh);
                    }
                }
            }
        }
        // Converts the last-attempted ID into its resource name for the exception message.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
