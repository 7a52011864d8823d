package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.O_2;
import d.Q_2;
import app.resources.AppResources;
import w2.b_2;
import w2.c_2;

/**
 * Holds direct references to the thirteen views of the video player layout so callers need no
 * per-view lookups. bind builds it and rejects a layout missing any of the twelve child IDs.
 */
public final class VideoPlayerBinding implements b_2 {
    @O_2
    public final ConstraintLayout root;

    @O_2
    public final TextView titleText;

    @O_2
    public final ImageView backButton;

    @O_2
    public final ImageView closeButton;

    @O_2
    public final ImageView playButton;

    @O_2
    public final TextView timeText;

    @O_2
    public final FrameLayout container;

    @O_2
    public final ImageView nextButton;

    @O_2
    public final ImageView prevButton;

    @O_2
    public final TextView durationText;

    @O_2
    public final ImageView fullscreenButton;

    @O_2
    public final ImageView moreButton;

    @O_2
    public final SurfaceView surfaceView;

    /**
     * Stores the given views as they are and checks nothing; callers that skip bind must pass the
     * right views themselves.
     */
    public VideoPlayerBinding(@O_2 ConstraintLayout root, @O_2 TextView titleText,
            @O_2 ImageView backButton, @O_2 ImageView closeButton,
            @O_2 ImageView playButton, @O_2 TextView timeText,
            @O_2 FrameLayout container, @O_2 ImageView nextButton,
            @O_2 ImageView prevButton, @O_2 TextView durationText,
            @O_2 ImageView fullscreenButton, @O_2 ImageView moreButton,
            @O_2 SurfaceView surfaceView) {
        this.root = root;
        this.titleText = titleText;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.timeText = timeText;
        this.container = container;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.durationText = durationText;
        this.fullscreenButton = fullscreenButton;
        this.moreButton = moreButton;
        this.surfaceView = surfaceView;
    }

    @O_2
    public ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for the implemented interface.
     */
    @Override
    @O_2
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is never
     * attached.
     */
    @O_2
    public static VideoPlayerBinding inflate(@O_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @O_2
    public static VideoPlayerBinding inflate(@O_2 LayoutInflater inflater,
            @Q_2 ViewGroup parent, boolean attachToParent) {
        // Passing false even when attaching makes inflate return the layout root itself rather
        // than the parent. The parent is still used to build layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(AppResources.LayoutIds.videoPlayer, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @O_2
    public static VideoPlayerBinding bind(@O_2 View rootView) {
        // id always holds the ID checked last, so on failure it names the first missing view in
        // the order below. Reordering the checks changes which ID is reported.
        int id;
        // The title is bound through playerTitleText, not the shared titleText ID.
        id = AppResources.IdIds.playerTitleText;
        TextView titleText = (TextView) c_2.a(rootView, id);
        if (titleText != null) {
            id = AppResources.IdIds.backButton;
            ImageView backButton = (ImageView) c_2.a(rootView, id);
            if (backButton != null) {
                id = AppResources.IdIds.closeButton;
                ImageView closeButton = (ImageView) c_2.a(rootView, id);
                if (closeButton != null) {
                    id = AppResources.IdIds.playButton;
                    ImageView playButton = (ImageView) c_2.a(rootView, id);
                    if (playButton != null) {
                        id = AppResources.IdIds.timeText;
                        TextView timeText = (TextView) c_2.a(rootView, id);
                        if (timeText != null) {
                            id = AppResources.IdIds.container;
                            FrameLayout container = (FrameLayout) c_2.a(rootView, id);
                            if (container != null) {
                                id = AppResources.IdIds.nextButton;
                                ImageView nextButton = (ImageView) c_2.a(rootView, id);
                                if (nextButton != null) {
                                    id = AppResources.IdIds.prevButton;
                                    ImageView prevButton = (ImageView) c_2.a(rootView, id);
                                    if (prevButton != null) {
                                        id = AppResources.IdIds.durationText;
                                        TextView durationText = (TextView) c_2.a(rootView, id);
                                        if (durationText != null) {
                                            id = AppResources.IdIds.fullscreenButton;
                                            ImageView fullscreenButton = (ImageView) c_2.a(rootView, id);
                                            if (fullscreenButton != null) {
                                                id = AppResources.IdIds.moreButton;
                                                ImageView moreButton = (ImageView) c_2.a(rootView, id);
                                                if (moreButton != null) {
                                                    id = AppResources.IdIds.surfaceView;
                                                    SurfaceView surfaceView = (SurfaceView) c_2.a(rootView, id);
                                                    if (surfaceView != null) {
                                                        // The root must be a ConstraintLayout. Any other
                                                        // root type fails this cast with ClassCastException,
                                                        // even after every lookup has succeeded.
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
        // Reached only when a lookup returned null. The message carries the full resource name of
        // that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
