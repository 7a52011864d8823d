/*
 * Forwards each click to NewsDetailActivity.onPlayVideoClick; it holds no state and ignores the
 * int constructor argument.
 */
package com.telsalor.forum.activity;

import android.view.View;

public final class NewsDetailClickListener1 implements View.OnClickListener {
    public NewsDetailClickListener1() {}

    @Override
    public final void onClick(View view) {
        NewsDetailActivity.onPlayVideoClick(view);
    }

    public NewsDetailClickListener1(int i) {}
}
