/*
 * A click listener that passes each clicked view to BaseMVVMActivity.noopInsetsTarget and does
 * nothing else itself.
 */
package org.telsalor.arch.base.activity;

import android.view.View;

/** 将点击交给 BaseMVVMActivity 处理的监听器。 */
public final class ActivityClickListener implements View.OnClickListener {

	public ActivityClickListener() {
	}

	@Override
	public void onClick(View view) {
		BaseMVVMActivity.noopInsetsTarget(view);
	}

	public ActivityClickListener(int i) {
	}
}
