/*
 * Clears the main activity's alertBuilder reference on any dialog button click, whichever button
 * was pressed.
 */
package com.jaltezo.flashlight;

import android.content.DialogInterface;

class MainDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	MainDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.alertBuilder = null;
	}
}
