/*
 * Binds the video player layout and gives typed access to its twelve required children: seven
 * image views, three text views, a FrameLayout container and a SurfaceView. The inflate overloads
 * build the hierarchy from that layout and hand its root to bind, which also accepts a root
 * inflated elsewhere. bind resolves the children by ID one at a time and throws on the first
 * missing one; the constructor maps them onto fields. Most fields are named differently from the
 * IDs they are read from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Read from the playerTitleText ID, not the titleText ID used by the shape bindings.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView collectBtn;

    @NonNull
    public final ImageView videoPlay;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final ImageView avater;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ImageView videoSmall;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SurfaceView videoView;

    /**
     * Parameters carry the ID names while the fields keep their own: backButton goes to back,
     * closeButton to collectBtn, playButton to videoPlay, nextButton to shareBtn, prevButton to
     * avater, fullscreenButton to videoSmall, moreButton to imageView and surfaceView to
     * videoView.
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
            @NonNull ImageView backButton, @NonNull ImageView closeButton,
            @NonNull ImageView playButton, @NonNull TextView timeText,
            @NonNull FrameLayout container, @NonNull ImageView nextButton,
            @NonNull ImageView prevButton, @NonNull TextView durationText,
            @NonNull ImageView fullscreenButton, @NonNull ImageView moreButton,
            @NonNull SurfaceView surfaceView) {
        this.root = root;
        this.titleText = titleText;
        this.back = backButton;
        this.collectBtn = closeButton;
        this.videoPlay = playButton;
        this.timeText = timeText;
        this.container = container;
        this.shareBtn = nextButton;
        this.avater = prevButton;
        this.durationText = durationText;
        this.videoSmall = fullscreenButton;
        this.imageView = moreButton;
        this.videoView = surfaceView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root receives no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the layout root is returned; when attachToParent is true
        // the root is added through addView, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.videoPlayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Twelve lookups run in a fixed order, and each sets id first, so a null at any step
        // leaves that step's ID for the throw and skips every later lookup. If the first six are
        // found but nextButton is missing, prevButton through surfaceView are never searched and
        // the message names nextButton.
        int id;
        id = AppResources.IdIds.playerTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = AppResources.IdIds.backButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = AppResources.IdIds.closeButton;
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = AppResources.IdIds.playButton;
                    ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (playButton != null) {
                        id = AppResources.IdIds.timeText;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (timeText != null) {
                            id = AppResources.IdIds.container;
                            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (container != null) {
                                id = AppResources.IdIds.nextButton;
                                ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (nextButton != null) {
                                    id = AppResources.IdIds.prevButton;
                                    ImageView prevButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (prevButton != null) {
                                        id = AppResources.IdIds.durationText;
                                        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (durationText != null) {
                                            id = AppResources.IdIds.fullscreenButton;
                                            ImageView fullscreenButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (fullscreenButton != null) {
                                                id = AppResources.IdIds.moreButton;
                                                ImageView moreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (moreButton != null) {
                                                    id = AppResources.IdIds.surfaceView;
                                                    // SurfaceView is the last lookup, so a layout
                                                    // missing it still runs all eleven earlier lookups
                                                    // before failing.
                                                    SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
                                                    if (surfaceView != null) {
                                                        // Seven of the arguments are ImageView, so the
                                                        // compiler cannot catch a swap among them; the order
                                                        // here must match the constructor's parameter order,
                                                        // or the wrong view lands in a field. The root cast
                                                        // also throws ClassCastException for a root that is
                                                        // not a ConstraintLayout.
                                                        return new VideoPlayerBinding((ConstraintLayout) rootView,
                                                                titleText, backButton, closeButton,
                                                                playButton, timeText, container,
                                                                nextButton, prevButton, durationText,
                                                                fullscreenButton, moreButton, surfaceView);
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
        // Reached after any of the twelve lookups returns null; getResourceName converts that ID
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
