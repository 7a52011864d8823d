/*
 * Forwards each click to NewsDetailActivity.onPauseVideoClick; it holds no state and ignores the
 * int constructor argument.
 */
package com.telsalor.forum.activity;

import android.view.View;

public final class NewsDetailClickListener2 implements View.OnClickListener {
    public NewsDetailClickListener2() {}

    @Override
    public final void onClick(View view) {
        NewsDetailActivity.onPauseVideoClick(view);
    }

    public NewsDetailClickListener2(int i) {}
}
