/*
 * When the dialog is cancelled, for example with the back button, hides the main activity's other
 * background view.
 */
package com.jaltezo.flashlight;

import android.content.DialogInterface;
import android.view.View;

class MainCancelListener implements DialogInterface.OnCancelListener {
	final MainActivity activity;
	MainCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.otherBackground.setVisibility(View.GONE);
	}
}
