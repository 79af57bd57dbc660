package com.ralsarex.coachboardhockey.ui;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handles creating a shadow builder for when a touched view is dragged around
 */
class TouchDragShadow extends View.DragShadowBuilder {
    final View shadowView;
    final MotionEvent event;
    final MainActivity activity;

    /**
     * The touched view goes to the superclass, while the size comes from a separate shadow view
     * and the anchor from the saved event.
     */
    TouchDragShadow(MainActivity activity, View touchedView, View shadowView, MotionEvent event) {

        super(touchedView);
        this.activity = activity;
        this.shadowView = shadowView;
        this.event = event;
    }
    //this sets the size of the shadow and the touched point.  The touched point varies depending on the coordinates of the actual touch
    @Override
    public void onProvideShadowMetrics(Point size, Point touch) {
        // The shadow takes the shadow view's current size, so that view must already be laid out;
        // a zero width or height gives an empty shadow.
        size.set(shadowView.getWidth(), shadowView.getHeight());
        // The anchor is the original touch position cast down to whole pixels, so the shadow stays
        // under the finger at the spot where it was grabbed.
        touch.set((int) event.getX(), (int) event.getY());
    }
}
