/*
 * A View.OnClickListener whose onClick ignores every click, for places that require a listener.
 */
package org.telsalor.arch.base;

import android.view.View;

/** 不做任何处理的点击监听器。 */
public final class EmptyClickListener implements View.OnClickListener {

	public EmptyClickListener() {
	}

	@Override
	public final void onClick(View view) {
	}

	public EmptyClickListener(int i) {
	}
}
