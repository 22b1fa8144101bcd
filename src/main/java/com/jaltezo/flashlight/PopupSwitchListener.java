/*
 * Saves the switch's new checked state as the screen-open preference, through the application
 * context, then dismisses the popup that holds the switch.
 */
package com.jaltezo.flashlight;

import android.widget.CompoundButton;
import android.widget.PopupWindow;

class PopupSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;
	final PopupWindow popup;
	PopupSwitchListener(MainActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		FlashlightPrefs.setScreenOpen(activity.getApplicationContext(), isChecked);
		popup.dismiss();
	}
}
