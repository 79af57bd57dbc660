/*
 * Turns a touch held for 100 ms into a call to the overridable onLongPressDetected hook. onTouch
 * first feeds each event to the optional gesture detector. It then posts message 1 on down and
 * removes it on up or cancel, so only a press still held at the deadline fires. When the default
 * LongPressHandler delivers the message, dispatchLongPress calls handleLongPress, which clears
 * leftover messages, logs and runs the hook on the handler's thread.
 */
package app.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public abstract class LongPressTouchListener implements View.OnTouchListener {
    GestureDetectorCompat gestureListener;
    boolean longPressTriggered = false;

    /**
     * A null handler gets a new LongPressHandler, which as a no-argument Handler binds to the
     * calling thread's Looper, so construct this on a thread that has one. A supplied handler is
     * stored as given and receives message 1 in its own handleMessage.
     */
    public LongPressTouchListener(Handler handler, LongPressCallback callback, GestureDetectorCompat gestureListener) {
        if (handler == null) {
            this.handler = new LongPressHandler();
        } else {
            this.handler = handler;
        }
        this.gestureListener = gestureListener;
    }

    private final Handler handler;

    protected void onLongPressDetected() {
    }

    // A long press is scheduled on down, 100 ms after the touch started
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (gestureListener != null) {
            gestureListener.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressTriggered = false;
                // Removing first keeps at most one pending message when a second down arrives
                // without an up in between.
                handler.removeMessages(1);
                // getDownTime uses the same uptimeMillis clock as sendEmptyMessageAtTime, so a
                // down at uptime 5000 fires at 5100 even if this event is handled late.
                handler.sendEmptyMessageAtTime(1,
                        event.getDownTime() + 100L);
                break;
            case MotionEvent.ACTION_UP:
                longPressTriggered = false;
                // An up before the deadline withdraws the message, so a short tap never reaches
                // onLongPressDetected.
                handler.removeMessages(1);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch (e.g. a scroll view took the swipe) fires no long press.
                longPressTriggered = false;
                handler.removeMessages(1);
                break;
        }

        // We always eat the events
        return true;
    }

    private class LongPressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dispatchLongPress(LongPressTouchListener.this);
                    break;
                default:
                    // This class only ever posts message 1, so any other what value reaching this
                    // handler is rejected with an exception.
                    throw new RuntimeException(
                            "Unknown message " + msg);
            }
        }
    }

    static void dispatchLongPress(LongPressTouchListener listener) {
        listener.handleLongPress();
    }

    public interface LongPressCallback {
    }

    private void handleLongPress() {
        handler.removeMessages(1);
        Log.d("gestures", "longer touch detected");
        onLongPressDetected();
    }


}
