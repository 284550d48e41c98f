// Stands in for SmartRefreshLayout (com.scwang.smart refresh-layout-kernel): a pull-down refresh container holding a header and its content.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The first child is the header, folded away until a pull or a refresh; the second is the content.
 * A downward drag while the content is at its top pulls the header out, and letting go past the
 * header's height starts a refresh.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    public OnRefreshListener refreshListener;
    public View header;
    public View content;
    public boolean refreshing;
    public float downY;
    public int headerHeight;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        header = getChildAt(0);
        content = getChildAt(1);
        setHeaderHeight(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Posted, so the listener set right after this call is the one told.
     */
    public void autoRefresh() {
        post(this::startRefresh);
    }

    public void finishRefresh(boolean success) {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void startRefresh() {
        refreshing = true;
        setHeaderHeight(headerHeight);
        if (header instanceof ClassicsHeader) {
            ((ClassicsHeader) header).mTitleText.setText("正在刷新");
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int pulled = (int) (ev.getY() - downY);
        if (refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setHeaderHeight(Math.max(0, Math.min(pulled, headerHeight)));
            if (header instanceof ClassicsHeader) {
                ((ClassicsHeader) header).mTitleText.setText(pulled >= headerHeight ? "释放立即刷新" : "下拉刷新");
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pulled >= headerHeight) {
                startRefresh();
            } else {
                setHeaderHeight(0);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            setHeaderHeight(0);
        }
        return true;
    }
}
