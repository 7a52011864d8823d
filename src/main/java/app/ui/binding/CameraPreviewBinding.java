/*
 * Gives typed access to the views of the MenuIds.camera_preview layout: a FrameLayout root with
 * two ImageViews, a CameraX PreviewView and a ViewfinderView. Both inflate paths end in bind,
 * which looks up the four children by ID and throws on the first one it cannot find. Only after
 * all four are found does it build the holder. Callers therefore get either a binding with every
 * final field set, or an exception and no binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import com.king.view.viewfinderview.ViewfinderView;

import app.resources.AppResources.IdIds;
import app.resources.AppResources.MenuIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraPreviewBinding implements ViewBinding {

    /**
     * The root passed to bind, stored as a FrameLayout; getRoot and getFrameRoot both return this
     * same object.
     */
    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ViewfinderView viewfinder;

    public CameraPreviewBinding(
            @NonNull FrameLayout frameRoot,
            @NonNull ImageView topIcon,
            @NonNull ImageView bottomIcon,
            @NonNull PreviewView previewView,
            @NonNull ViewfinderView viewfinder
    ) {
        this.frameRoot = frameRoot;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.previewView = previewView;
        this.viewfinder = viewfinder;
    }

    /**
     * Same object as getRoot, but typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getFrameRoot() {
        return frameRoot;
    }

    @NonNull
    @Override
    public View getRoot() {
        return frameRoot;
    }

    @NonNull
    public static CameraPreviewBinding bind(@NonNull View view) {
        // The lookups run in this order, so when several views are absent the first ID here is the
        // one reported. The resource name is fetched only to word the exception message.
        int id = IdIds.top_icon;
        // findChildViewById searches the views below the given root. The cast assumes the layout
        // declares top_icon as an ImageView; a view of another type would fail here with
        // ClassCastException.
        ImageView topIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (topIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.bottom_icon;
        ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bottomIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.preview_view;
        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, id);
        if (previewView == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.viewfinder;
        ViewfinderView viewfinder = (ViewfinderView) ViewBindings.findChildViewById(view, id);
        if (viewfinder == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root itself is cast rather than looked up. A root that is not a FrameLayout fails
        // with ClassCastException here, after every child lookup has already passed.
        return new CameraPreviewBinding(
                (FrameLayout) view,
                topIcon,
                bottomIcon,
                previewView,
                viewfinder
        );
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CameraPreviewBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the parent supply layout params for the root
        // while inflate still returns the root itself, which bind needs. Attaching is done by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(MenuIds.camera_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
