/*
 * Forwards each playback completion, with its MediaPlayer, to VideoManager.handleCompletion; it
 * holds no state and ignores the int constructor argument.
 */
package com.telsalor.forum.utils;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public VideoCompletionListener() {}

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoManager.handleCompletion(mediaPlayer);
    }

    public VideoCompletionListener(int i) {}
}
