// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven Central): only the members
// this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = createContainer(Gravity.CENTER, LayoutParams.WRAP_CONTENT);
    }
}
