// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven Central): only the members
// this app calls.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
