/*
 * An insets listener that hands each view and its WindowInsetsCompat to
 * BaseMVVMActivity.handleWindowInsets.
 */
package org.telsalor.arch.base.activity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** 系统窗口 insets 监听器 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {

	public WindowInsetsListener() {
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insetsCompat) {
		BaseMVVMActivity.handleWindowInsets(v, insetsCompat);
		// Returns the very insets object it received rather than consumed insets, so the framework
		// carries on with the same values.
		return insetsCompat;
	}

	public WindowInsetsListener(int i) {
	}
}
