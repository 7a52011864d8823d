/*
 * Forwards each click to VideoManager.FloatingWindowCreator.onPlayIconClick; it holds no state and
 * ignores the int constructor argument.
 */
package com.telsalor.forum.utils;

import android.view.View;

public final class VideoControlClickListener implements View.OnClickListener {
    public VideoControlClickListener() {}

    @Override
    public final void onClick(View view) {
        VideoManager.FloatingWindowCreator.onPlayIconClick(view);
    }

    public VideoControlClickListener(int i) {}
}
