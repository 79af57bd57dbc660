/*
 * Drag shadow builder that passes the touched view to the base builder but takes the shadow's size
 * from a separate shadow view. The shadow is anchored where the finger touched.
 */
package com.ralsarex.coachboardhockey.ui;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag shadow sized to the shadow view and anchored at the touch point
 */
class TouchDragShadowThree extends View.DragShadowBuilder {
    final View shadowView;
    final MotionEvent event;
    final MainActivity activity;

    TouchDragShadowThree(MainActivity activity, View touchedView, View shadowView, MotionEvent event) {

        super(touchedView);
        this.activity = activity;
        this.shadowView = shadowView;
        this.event = event;
    }
    @Override
    public void onProvideShadowMetrics(Point size, Point touch) {
        size.set(shadowView.getWidth(), shadowView.getHeight());
        // getX and getY are relative to the view that received the event and are truncated toward
        // zero. For example, a touch at (12.7, 30.2) anchors the shadow at (12, 30), so the shadow
        // keeps the same offset under the finger.
        touch.set((int) event.getX(), (int) event.getY());
    }
}
