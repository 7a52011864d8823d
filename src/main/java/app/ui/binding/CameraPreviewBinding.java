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

import d.O_2;
import d.Q_2;

import w2.b_2;
import w2.c_2;

/**
 * Holds the views of the camera_preview layout. Unlike most bindings here, its root is a
 * FrameLayout.
 */
public final class CameraPreviewBinding implements b_2 {

    @O_2
    public final FrameLayout frameRoot;

    @O_2
    public final ImageView topIcon;

    @O_2
    public final ImageView bottomIcon;

    @O_2
    public final PreviewView previewView;

    @O_2
    public final ViewfinderView viewfinder;

    public CameraPreviewBinding(
            @O_2 FrameLayout frameRoot,
            @O_2 ImageView topIcon,
            @O_2 ImageView bottomIcon,
            @O_2 PreviewView previewView,
            @O_2 ViewfinderView viewfinder
    ) {
        this.frameRoot = frameRoot;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.previewView = previewView;
        this.viewfinder = viewfinder;
    }

    @O_2
    public FrameLayout getFrameRoot() {
        return frameRoot;
    }

    @O_2
    @Override
    public View getRoot() {
        return frameRoot;
    }

    /**
     * Four children are required and checked in order. The first missing one throws a
     * NullPointerException naming its resource, so the returned binding never holds null fields.
     */
    @O_2
    public static CameraPreviewBinding bind(@O_2 View view) {
        // id is reused so the message reports the ID that actually failed.
        int id = IdIds.top_icon;
        ImageView topIcon = (ImageView) c_2.a(view, id);
        if (topIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.bottom_icon;
        ImageView bottomIcon = (ImageView) c_2.a(view, id);
        if (bottomIcon == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.preview_view;
        PreviewView previewView = (PreviewView) c_2.a(view, id);
        if (previewView == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        id = IdIds.viewfinder;
        ViewfinderView viewfinder = (ViewfinderView) c_2.a(view, id);
        if (viewfinder == null) {
            String id2 = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + id2);
        }

        // The root is cast to FrameLayout. Changing the layout's root type requires changing this
        // cast and the field type together.
        return new CameraPreviewBinding(
                (FrameLayout) view,
                topIcon,
                bottomIcon,
                previewView,
                viewfinder
        );
    }

    @O_2
    public static CameraPreviewBinding inflate(@O_2 LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @O_2
    public static CameraPreviewBinding inflateAndAttach(
            @O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches. A non-null parent only supplies layout params.
        View root = inflater.inflate(MenuIds.camera_preview, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
