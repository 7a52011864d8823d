/*
 * Holds typed references to the views of the avatar_list layout: a root ConstraintLayout, a
 * RoundedImageView, a RecyclerView and a SmartRefreshLayout. Callers either call inflate, which
 * builds the view tree and passes its root to bind, or call bind on a view that is already
 * inflated. bind looks up each child by ID and builds the instance only when all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AvatarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView riv;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the views as given, with no checks. bind calls this only after every lookup has
     * returned non-null.
     */
    public AvatarListBinding(@NonNull ConstraintLayout rootView,@NonNull RoundedImageView riv,@NonNull RecyclerView rlvList,@NonNull SmartRefreshLayout srlRefresh){
        this.rootLayout = rootView;
        this.riv = riv;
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
        // Returns the same ConstraintLayout as getRootLayout, typed as View as ViewBinding
        // requires.
        return this.rootLayout;
    }

    @NonNull
    public static AvatarListBinding inflate(@NonNull LayoutInflater inflater){
        // With a null parent, the root's layout_ attributes are not resolved against any container
        // and nothing is attached.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static AvatarListBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup group,boolean attachToParent){
        // The parent is passed only so the root's layout params can be built for it. attachToRoot
        // is false and attaching is left to addView below, so the returned view is always the
        // layout root that bind expects, never the parent.
        View view = inflater.inflate(AppResources.MenuIds.avatar_list,group,false);
        // If attachToParent is true, group must be non-null, or addView throws
        // NullPointerException.
        if(attachToParent){
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AvatarListBinding bind(@NonNull View view){
        // id always holds the ID of the lookup in progress, so when one fails the message below
        // names that view. For example, if riv is found but rlv_content is not, the message names
        // rlv_content and srl_content is never searched.
        int id = AppResources.IdIds.riv;
        RoundedImageView riv = (RoundedImageView)ViewBindings.findChildViewById(view,id);
        if(riv != null){
            // list comes from ID rlv_content, and refreshLayout from srl_content. These differ
            // from the rlv_list and srl_refresh IDs the other bindings use.
            id = AppResources.IdIds.rlv_content;
            RecyclerView rlvList = (RecyclerView)ViewBindings.findChildViewById(view,id);
            if(rlvList != null){
                id = AppResources.IdIds.srl_content;
                SmartRefreshLayout srlRefresh = (SmartRefreshLayout)ViewBindings.findChildViewById(view,id);
                if(srlRefresh != null){
                    // The root is cast rather than looked up, so an avatar_list layout whose root
                    // is not a ConstraintLayout fails here with ClassCastException.
                    return new AvatarListBinding((ConstraintLayout)view,riv,rlvList,srlRefresh);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int ID into its full
        // resource name for the message.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
