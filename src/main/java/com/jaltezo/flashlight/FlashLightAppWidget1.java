/*
 * A home-screen widget provider. Its button starts AppService, and it plays a short image
 * animation when it receives its own click action. onUpdate binds the button on each widget id. In
 * onReceive, the action "appwidget.button.click1" runs a ValueAnimator over the values 1 to 6,
 * whose listeners get this provider and the context and can call updateWidgetImage to show the
 * matching image. Every other action goes to the base class, which dispatches onUpdate and the
 * other widget callbacks.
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

public class FlashLightAppWidget1 extends AppWidgetProvider {
	
	/**
	 * Compared with the broadcast's action in onReceive, and also handed to AppService in the
	 * "Action" extra.
	 */
	private final String actionClick = "appwidget.button.click1";
	
	/**
	 * Set in onUpdate and read by bindButton, while updateWidgetImage fetches its own.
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
		   // Produces the integers 1..6 over 100 ms; the accelerate interpolator makes the later
		   // values come faster.
		   animator = ValueAnimator.ofInt(1, 6);
		   animator.setDuration(100);
		   animator.setInterpolator(new AccelerateInterpolator());
		   animator.addUpdateListener(new Widget1AnimUpdateListener(this, context));
		   animator.addListener(new Widget1AnimListener(this, context));
		   animator.start();
	   }
	   else
	   {
		   super.onReceive(context, intent);
	   }
	}
	
	/**
	 * For an index from 1 to 6, sets the matching smallwidget_bg image. Any other index changes no
	 * image but still pushes the new RemoteViews. Updating by ComponentName applies the views to
	 * every placed instance of this provider at once.
	 */
	final void updateWidgetImage(Context context, int index) {
	    	remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_1);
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
	    		  ComponentName name = new ComponentName(context, FlashLightAppWidget1.class); 
	    		  appWidgetManager.updateAppWidget(name, remoteViews); 
	    	} 
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
	        int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		// Must be set before the loop, because bindButton uses this field rather than a parameter.
		this.appWidgetManager = appWidgetManager;
		updating = false;
		
	    for (int i = 0; i < appWidgetIds.length; i++) {
	        widgetId = appWidgetIds[i];
	        bindButton(context, widgetId);
	    }
	}
	
	 /**
	  * Rebuilds the layout and replaces remoteViews, then updates only the one widget id.
	  */
	 void bindButton(Context context, int widgetId) {
	        remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_1);
	        
	        // The click starts AppService with the action in the "Action" extra instead of
	        // broadcasting straight to this provider.
	        Intent intent = new Intent(context, AppService.class);
	        intent.putExtra("Action", actionClick);

	        // The request code comes from the clock cast to int, so it usually differs between
	        // bindings. FLAG_UPDATE_CURRENT replaces the extras of an existing matching
	        // PendingIntent.
	        PendingIntent pendingIntent = PendingIntent.getService(context, 
	                (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

	        remoteViews.setOnClickPendingIntent(R.id.button, pendingIntent);
	        appWidgetManager.updateAppWidget(widgetId, remoteViews); // Update widget
	    }
	
	
	
}
