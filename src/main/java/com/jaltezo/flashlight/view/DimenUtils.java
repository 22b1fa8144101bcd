package com.jaltezo.flashlight.view;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display density, so it needs no Context.
 */
class DimenUtils {
	static int dpToPx(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
