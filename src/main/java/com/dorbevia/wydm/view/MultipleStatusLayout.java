package com.dorbevia.wydm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows its content, the children given in the layout, or one of the loading, empty, error and
 * no-network states in their place. Tapping the error or no-network state retries.
 */
public class MultipleStatusLayout extends FrameLayout {

    private final TextView statusView;
    private boolean retryable;
    private OnClickListener retryListener;

    public MultipleStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setOnClickListener(v -> {
            if (retryable && retryListener != null) {
                retryListener.onClick(v);
            }
        });
        addView(statusView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show("加载中…", false);
    }

    public void showEmpty() {
        show("暂无数据", false);
    }

    public void showError() {
        show("加载失败，点击重试", true);
    }

    public void showNoNetwork() {
        show("网络不可用，点击重试", true);
    }

    public void showContent() {
        show(null, false);
    }

    /**
     * Shows text in place of the content, or the content when text is null.
     */
    private void show(String text, boolean retry) {
        retryable = retry;
        statusView.setText(text);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == statusView) == (text != null) ? VISIBLE : GONE);
        }
    }
}
