/*
 * Builds a 48 dp title bar in code. A centred single-line title view is added first, then callers
 * add a back button on the left and text or image buttons on the right, each sized by barParams to
 * the bar height.
 */
package com.x.lib_common.widget.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x.lib_common.R;
import com.x.lib_common.utils.DisplayHelper;

/**
 * 标题栏: 居中标题, 左侧返回按钮, 右侧文字或图片按钮。内容画在状态栏下时让出状态栏高度。
 */
public class TopBarLayout extends RelativeLayout {
    private static final int BAR_HEIGHT_DP = 48;
    private TextView titleView;

    public TopBarLayout(Context context) {
        this(context, null);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fitsSystemWindows makes the bar take top padding for the status bar when the window lays
        // content beneath it, for example after StatusBarHelper.translucent.
        setFitsSystemWindows(true);
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        // The title spans only its own width, centred horizontally; buttons added later are drawn
        // on top of it where they overlap.
        addView(titleView, barParams(LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_HORIZONTAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageButton addLeftBackImageButton() {
        ImageButton back = imageButton(R.drawable.common_topbar_back);
        // The back button is a square of the bar height and gets no id, so callers keep the
        // returned reference to attach a click listener.
        addView(back, barParams(dp(BAR_HEIGHT_DP), RelativeLayout.ALIGN_PARENT_LEFT));
        return back;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        // viewId lets the caller find or tell apart the button, for example in a shared click
        // listener.
        button.setId(viewId);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        addView(button, barParams(LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT));
        return button;
    }

    public ImageButton addRightImageButton(int drawableRes, int viewId) {
        ImageButton button = imageButton(drawableRes);
        button.setId(viewId);
        addView(button, barParams(dp(BAR_HEIGHT_DP), RelativeLayout.ALIGN_PARENT_RIGHT));
        return button;
    }

    private ImageButton imageButton(int drawableRes) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawableRes);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private LayoutParams barParams(int width, int rule) {
        // Every child has the bar height; the width is either wrap_content or the square
        // image-button size.
        LayoutParams params = new LayoutParams(width, dp(BAR_HEIGHT_DP));
        params.addRule(rule);
        return params;
    }

    private int dp(int dp) {
        return DisplayHelper.dp2px(getContext(), dp);
    }
}
