/*
 * The widget provider for the second layout, working like the first one but with its own action
 * string "appwidget.button.click2" and layout appwidget_layout_2. onUpdate gives each widget id a
 * button that starts AppService. When onReceive gets its own action, it runs a 1-to-6
 * ValueAnimator whose listeners, given this provider and the context, can call updateWidgetImage.
 * All other actions fall through to AppWidgetProvider's own dispatch.
 */
package com.jaltezo.flashlight;

import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.RemoteViews;

import com.blue.free.flashlight.R;

public class FlashLightAppWidget2 extends AppWidgetProvider {
	
	/**
	 * Matched against the incoming action in onReceive and put into the "Action" extra for
	 * AppService.
	 */
	private final String actionClick = "appwidget.button.click2";
	
	/**
	 * bindButton depends on this field having been set by onUpdate; updateWidgetImage looks the
	 * manager up again itself.
	 */
	AppWidgetManager appWidgetManager = null;
	
	private ValueAnimator animator = null;
	
	boolean updating = false;
	
	RemoteViews remoteViews = null;
	
	private int widgetId = 0;
	
	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
	   String action = intent.getAction();
	   Log.e("action:", action);
	   if (action.equals(actionClick)) 
	   {	
		   // Six integer steps in 100 ms, with the accelerate interpolator spacing the early steps
		   // wider apart than the late ones.
		   animator = ValueAnimator.ofInt(1, 6);
		   animator.setDuration(100);
		   animator.setInterpolator(new AccelerateInterpolator());
		   animator.addUpdateListener(new Widget2AnimUpdateListener(this, context));
		   animator.addListener(new Widget2AnimListener(this, context));
		   animator.start();
	   }
	   else
	   {
		   super.onReceive(context, intent);
	   }
	}
	
	/**
	 * Indexes 1 to 6 pick smallwidget_bg1 to smallwidget_bg6. Other values leave the image
	 * unchanged, but the update is still sent. The ComponentName targets all instances of
	 * FlashLightAppWidget2, not just one id.
	 */
	final void updateWidgetImage(Context context, int index) {
	    	remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_2);
	    	appWidgetManager = AppWidgetManager.getInstance(context);
	    	if (appWidgetManager != null && remoteViews != null) {
	    		switch(index)
	    		{
	    			case 1:
	    				remoteViews.setImageViewResource(R.id.app_widget_img, R.drawable.smallwidget_bg1);
	    				break;
	    			case 2:
	    				remoteViews.setImageViewResource(R.id.app_widget_img, R.drawable.smallwidget_bg2);
	    				break;
	    			case 3:
	    				remoteViews.setImageViewResource(R.id.app_widget_img, R.drawable.smallwidget_bg3);
	    				break;
	    			case 4:
	    				remoteViews.setImageViewResource(R.id.app_widget_img, R.drawable.smallwidget_bg4);
	    				break;
	    			case 5:
	    				remoteViews.setImageViewResource(R.id.app_widget_img, R.drawable.smallwidget_bg5);
	    				break;
	    			case 6:
	    				remoteViews.setImageViewResource(R.id.app_widget_img, R.drawable.smallwidget_bg6);
	    				break;
	    		}
	    		  ComponentName name = new ComponentName(context, FlashLightAppWidget2.class); 
	    		  appWidgetManager.updateAppWidget(name, remoteViews); 
	    	} 
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
	        int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		// This assignment has to come before the loop, since bindButton reads the field.
		this.appWidgetManager = appWidgetManager;
		updating = false;
		
	    for (int i = 0; i < appWidgetIds.length; i++) {
	        widgetId = appWidgetIds[i];
	        bindButton(context, widgetId);
	    }
	}
	
	 /**
	  * Each call makes a fresh RemoteViews, stores it in remoteViews, and applies it to a single
	  * widget id.
	  */
	 void bindButton(Context context, int widgetId) {
	        remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_2);
	        
	        // This is an explicit service intent; the action string travels only as an extra.
	        Intent intent = new Intent(context, AppService.class);
	        intent.putExtra("Action", actionClick);

	        // The request code is the current time in milliseconds cast to int, normally different
	        // per binding. FLAG_UPDATE_CURRENT overwrites the extras of a matching PendingIntent.
	        PendingIntent pendingIntent = PendingIntent.getService(context, 
	                (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

	        remoteViews.setOnClickPendingIntent(R.id.button, pendingIntent);
	        appWidgetManager.updateAppWidget(widgetId, remoteViews); // Update widget
	    }
	
	
	
}
