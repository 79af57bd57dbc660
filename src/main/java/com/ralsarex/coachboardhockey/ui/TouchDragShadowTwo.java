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
class TouchDragShadowTwo extends View.DragShadowBuilder {
    final View shadowView;
    final MotionEvent event;
    final MainActivity activity;

    TouchDragShadowTwo(MainActivity activity, View touchedView, View shadowView, MotionEvent event) {

        super(touchedView);
        this.activity = activity;
        this.shadowView = shadowView;
        this.event = event;
    }
    @Override
    public void onProvideShadowMetrics(Point size, Point touch) {
        size.set(shadowView.getWidth(), shadowView.getHeight());
        // The event's coordinates are relative to the receiving view and cast to int. For example,
        // (40.9, 8.5) becomes (40, 8), which keeps the touched spot of the shadow under the
        // finger.
        touch.set((int) event.getX(), (int) event.getY());
    }
}
