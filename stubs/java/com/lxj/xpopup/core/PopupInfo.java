// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven Central): only the members
// this app calls.
package com.lxj.xpopup.core;

public class PopupInfo {

    // The view an attached popup belongs to.
    public android.view.View atView;

    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    // 0 leaves the size unlimited.
    public int maxWidth;
    public int maxHeight;
    public boolean isDestroyOnDismiss;
    public boolean isDarkTheme;
    // 0 keeps the default shadow and the window's bar colours.
    public int shadowBgColor;
    public int statusBarBgColor;
    public int navigationBarColor;
}
