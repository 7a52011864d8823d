/*
 * Binds the recycler_loading layout, whose root is a FrameLayout holding a RecyclerView, a
 * LoadingView and an included sub-layout. bind finds the first two by ID and the third as a plain
 * View. It then wraps that view with IncludedLayoutBinding.bind, so callers reach the included
 * children through a nested binding instead of through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import com.telsalor.appguard.widget.LoadingView;

public final class RecyclerLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView rlvList;
    @NonNull
    public final LoadingView viewLoad;
    /**
     * Holds a nested binding rather than a view. It is built by IncludedLayoutBinding.bind from
     * the view found under included_layout.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;

    public RecyclerLoadingBinding(@NonNull FrameLayout rootView,@NonNull RecyclerView rlvList,@NonNull LoadingView viewLoad,@NonNull IncludedLayoutBinding includedLayout){
        this.rootLayout = rootView;
        this.rlvList = rlvList;
        this.viewLoad = viewLoad;
        this.includedLayout = includedLayout;
    }

    @NonNull
    public FrameLayout getRootLayout(){
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot(){
        return this.rootLayout;
    }

    @NonNull
    public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater,null,false);
    }

    @NonNull
    public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup group,boolean attachToParent){
        // Passing group lets layout params be generated, while attachToRoot false keeps the return
        // value the inflated FrameLayout root.
        View view = inflater.inflate(AppResources.MenuIds.recycler_loading,group,false);
        // Requires a non-null group when true, or addView throws NullPointerException.
        if(attachToParent){
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerLoadingBinding bind(@NonNull View view){
        // Field rlvList comes from ID recycler_view and viewLoad from ID loading_view.
        int id = AppResources.IdIds.recycler_view;
        RecyclerView rlvList = (RecyclerView)ViewBindings.findChildViewById(view,id);
        if(rlvList != null){
            id = AppResources.IdIds.loading_view;
            LoadingView viewLoad = (LoadingView)ViewBindings.findChildViewById(view,id);
            if(viewLoad != null){
                id = AppResources.IdIds.included_layout;
                // Looked up as a plain View because only IncludedLayoutBinding needs its concrete
                // type. Only this view, not the whole root, is passed on.
                View includedView = ViewBindings.findChildViewById(view,id);
                if(includedView != null){
                    IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedView);
                    // The root is cast to FrameLayout. A recycler_loading layout with another root
                    // type throws ClassCastException here.
                    return new RecyclerLoadingBinding((FrameLayout)view,rlvList,viewLoad,includedLayout);
                }
            }
        }
        // If included_layout is the missing one, the message names it, and
        // IncludedLayoutBinding.bind is never called.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
