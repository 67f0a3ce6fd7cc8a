package com;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handles main-thread messages that notify a listener held through a weak reference.
 */
public class CallbackHandler {
    /**
     * A single static instance holds its Handler, and through it the main looper, for the life of
     * the process.
     */
    public static CallbackHandler instance;

    public final Object lock = new Object();
    /**
     * Bound to the main looper, so messages are handled on the main thread whichever thread posts
     * them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Only what == 0 is handled. Other codes return false so the Handler's own
                // handleMessage gets them.
                case 0:
                    DelayedMessage message = (DelayedMessage) msg.obj;
                    synchronized (lock) {
                        if (message != null) {
                            ResultListener listener = message.listener.get();
                            // If the listener was already collected, the message is consumed
                            // silently and still returns true.
                            if (listener != null) {
                                // Clear out messages with the specified object
                                handler.removeCallbacksAndMessages(message);
                                // The listener always receives event code 2 from this path.
                                listener.onEvent(2);
                            }
                        }
                        return true;
                    }
            }

            return false;
        }
    });

    public static class DelayedMessage {
        /**
         * WeakReference to a ResultListener.  The listener is only notified
         * if it is still reachable.
         */
        public WeakReference<ResultListener> listener;
    }

    /**
     * Interface for result events.
     */
    public interface ResultListener {
        /**
         * Called when an event occurs.
         */
        void onEvent(int event);
    }
}
