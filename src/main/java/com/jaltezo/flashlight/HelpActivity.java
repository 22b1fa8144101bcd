/*
 * A help screen at full brightness with the screen kept on. It holds a resizable text view, a
 * delay seek bar and an ad banner. onCreate posts blinkTask after currentDelay ms. Touches on the
 * two text buttons, tagged 0 (textCutButton) and 1 (textAddButton), go to HelpTouchListener; it
 * and resizeTask share the package-private fields pressedButton, lastTouchTime and touching, and
 * can call widenText and narrowText. A touch elsewhere on the screen swaps between the seek bar
 * and touchView. onDestroy clears every pending handler post and destroys the ad.
 */
package com.jaltezo.flashlight;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blue.free.flashlight.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HelpActivity extends Activity implements View.OnClickListener
{
	
	private ImageView textCutButton;
	private ImageView textAddButton;
	TextView textView = null;
	
	int maxDelay = 1000;
	private int minDelay = 100;
	/**
	 * Starts at the slowest value, so blinkTask first runs after 1000 ms.
	 */
	int currentDelay = maxDelay;
	
	private SeekBar seekBar;
	
	private AdRequest adRequest = null;
	private AdView adView = null;
	
	private float density = 0.0f;
	
	Handler handler = new Handler();
	int pressedButton = 0;
	long lastTouchTime = 0;
	
	private View touchView;
	boolean touching = false;
	private View.OnTouchListener touchListener = new HelpTouchListener(
			this);
	Runnable resizeTask = new HelpTickTask(
			this);
	
	Runnable blinkTask = new HelpBlinkTask(
			this);
	
	private int screenWidth;
	private int screenHeight;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		getWindow().setAttributes(lp);
		density = getResources().getDisplayMetrics().density;
		setContentView(R.layout.help_layout);
		textView = (TextView) findViewById(R.id.text);
		textCutButton = (ImageView) findViewById(R.id.text_cut_btn);
		textAddButton = (ImageView) findViewById(R.id.text_add_btn);
		findViewById(R.id.add_btn).setOnClickListener(this);
		findViewById(R.id.cut_btn).setOnClickListener(this);
		// The tags let the single shared touch listener tell the two buttons apart.
		textCutButton.setTag(Integer.valueOf(0));
		textAddButton.setTag(Integer.valueOf(1));
		textCutButton.setOnTouchListener(this.touchListener);
		textAddButton.setOnTouchListener(this.touchListener);
		adView = (AdView)findViewById(R.id.adView);
		this.touchView = this.findViewById(R.id.touch_view);
		
		WindowManager windowManager = this.getWindowManager();
		// Both sizes are in pixels, and screenWidth is the upper bound for widenText.
		this.screenWidth = windowManager.getDefaultDisplay().getWidth();
		this.screenHeight = windowManager.getDefaultDisplay().getHeight();
		handler.postDelayed(blinkTask, currentDelay);
		seekBar = (SeekBar)this.findViewById(R.id.seekbar);
		// Progress runs 0..900, covering delays from 100 to 1000 ms.
		seekBar.setMax(maxDelay - minDelay);
		seekBar.setOnSeekBarChangeListener(new HelpSeekListener(this));
		
		// The listed device IDs receive test ads instead of live ones.
		adRequest = new AdRequest.Builder().addTestDevice("863E4ABFCFD4D233377DA5A173B21973").addTestDevice("E5B4CA8C35ACF312360A03B077D0741F")
				.addTestDevice("484CB0708011BD444C4DC69C1FF8DE22").addTestDevice("724C2EB78BA2BFD5728CF793430C6515").addTestDevice("C52ED41545EAACB034054A74C2EBD5C9").addTestDevice("7C0BEFC26B1C742A1EFE35B77B53F08B").addTestDevice("8FB4C6929089412942609245ECFAEB53").build();
        
        // The request is built either way, but loadAd only runs while FlashLightApp.adsEnabled is
        // true.
        if(FlashLightApp.adsEnabled)
        adView.loadAd(adRequest);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only ACTION_DOWN acts, yet returning true consumes every event. Each press flips the
		// seek bar's selected state: when it is selected, touchView is GONE; otherwise touchView
		// is shown.
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			this.seekBar.setSelected(!this.seekBar.isSelected());

			if (!this.seekBar.isSelected())
			{
				this.touchView
						.setVisibility(View.VISIBLE);
			}
			else
			{
				this.touchView.setVisibility(View.GONE);
			}
			break;
		}
		return true;
	}
	
	/**
	 * Grows the text view from its current size by 20 dp in width and 10 dp in height, but only
	 * while the new width stays under the screen width; otherwise the unchanged params are set
	 * again. With density 2, a width of 300 px and a 720 px screen: 340 < 720, so the width
	 * becomes 340 and the height grows by 20 px.
	 */
	final void widenText()
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		if(textView.getWidth() + 20 * density < this.screenWidth)
		{
			
			params.width = (int)(textView.getWidth() + 20 * density);
			params.height = (int)(textView.getHeight() + 10 *  density);
		}
		textView.setLayoutParams(params);
	}
	
	/**
	 * Shrinks by 20 dp in width and 10 dp in height only while the new width stays above 150 dp.
	 * With density 2 and a width of 340 px: 340 - 40 = 300 is not above 300, so the size stays.
	 */
	final void narrowText()
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		if(textView.getWidth() - 20 * density > 150 * density)
		{
			params.width = (int)(textView.getWidth() - 20 * density);
			params.height = (int)(textView.getHeight() - 10 *  density);
		}
		textView.setLayoutParams(params);
	}
	
	@Override
	public void onClick(View v) {
		// Both seek buttons jump to an end of the range: add pairs 100 ms with progress 900, and
		// cut pairs 1000 ms with progress 0.
		switch (v.getId()) {
			case R.id.add_btn:
				currentDelay = minDelay;
				seekBar.setProgress(seekBar.getMax());
				break;
			case R.id.cut_btn:
				currentDelay = maxDelay;
				seekBar.setProgress(0);
				break;
			case R.id.text_add_btn:
				widenText();
				break;
			case R.id.text_cut_btn:
				narrowText();
				break;
			
		}

	}

	
	public void Back(View view)
	{
		finish();
	}
	
	@Override
    protected void onDestroy() {
         super.onDestroy();
         // A null token removes every callback and message, so both blinkTask and resizeTask stop
         // with the activity.
         handler.removeCallbacksAndMessages(null);
         adView.destroy();
    }
    @Override
    protected void onResume() {
         super.onResume();
         // The banner follows the activity's resume and pause, so ad refresh stops while the
         // screen is hidden.
         adView.resume();
    }
    @Override
    protected void onPause() {
         super.onPause();
         adView.pause();
    }

}
