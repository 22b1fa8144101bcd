/*
 * Callback that LoveView uses to pass on clicks on its hearts.
 */
package com.jaltezo.flashlight.view;

import android.view.View;

public interface ViewClickListener {

	public void onViewClick(View v);
	
}
