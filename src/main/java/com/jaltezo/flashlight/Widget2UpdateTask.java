/*
 * Resets the second widget's image to its default drawable. It builds a new RemoteViews from the
 * second layout, stores it and the AppWidgetManager on the widget, and then pushes the update.
 */
package com.jaltezo.flashlight;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import com.blue.free.flashlight.R;

class Widget2UpdateTask implements Runnable {
  final Widget2AnimListener parent;

  Widget2UpdateTask(Widget2AnimListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.widget.remoteViews = new RemoteViews(parent.context.getPackageName(),
        R.layout.appwidget_layout_2);
    parent.widget.appWidgetManager = AppWidgetManager.getInstance(parent.context);

    parent.widget.remoteViews.setImageViewResource(R.id.app_widget_img,
        R.drawable.smallwidget_bg1);
    // Updating by ComponentName applies the views to every placed instance of this widget
    // provider, not to a single widget id.
    ComponentName componentName = new ComponentName(parent.context,
        FlashLightAppWidget2.class);
    parent.widget.appWidgetManager.updateAppWidget(componentName,
        parent.widget.remoteViews);
  }
}
