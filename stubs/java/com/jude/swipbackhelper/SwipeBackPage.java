/*
 * Stand-in for SwipeBackHelper's SwipeBackPage (com.jude:swipebackhelper): holds the page's
 * settings and closes the activity when a drag that starts near the left edge goes a third of the
 * way across. The relate (parallax) settings are kept; no underlying page is moved.
 */
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackPage {
    private final Activity activity;
    private boolean enable = true;
    private float sensitivity = 0.5f;
    private boolean relateEnable;
    private int relateOffset;
    private boolean disallowIntercept;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        this.relateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        this.relateOffset = offset;
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        this.disallowIntercept = disallow;
        return this;
    }

    void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null || content instanceof SwipeLayout) {
            return;
        }
        decor.removeView(content);
        SwipeLayout layout = new SwipeLayout(activity);
        layout.addView(content);
        decor.addView(layout);
    }

    private class SwipeLayout extends FrameLayout {
        private float downX = -1;

        SwipeLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enable || disallowIntercept) {
                return false;
            }
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX() <= getWidth() * sensitivity ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downX >= 0) {
                return ev.getX() - downX > getWidth() / 10f;
            }
            return false;
        }

        /**
         * Unlike the library, which slides the page along with the finger, the content never moves
         * here; the activity just finishes on release past a third of the width.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (downX >= 0 && ev.getX() - downX > getWidth() / 3f) {
                    activity.finish();
                }
                downX = -1;
            }
            return true;
        }
    }
}
