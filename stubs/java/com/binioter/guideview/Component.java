// Stand-in for GuideView (com.binioter:guideview, not served by Maven Central): only the members this
// app calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    // Where the view sits relative to the highlighted target.
    int ANCHOR_LEFT = 0x01;
    int ANCHOR_TOP = 0x02;
    int ANCHOR_RIGHT = 0x03;
    int ANCHOR_BOTTOM = 0x04;
    int ANCHOR_OVER = 0x05;

    // How the view lines up with the target along the other axis.
    int FIT_START = 0x10;
    int FIT_CENTER = 0x20;
    int FIT_END = 0x30;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    // Offsets in dp.
    int getXOffset();

    int getYOffset();
}
