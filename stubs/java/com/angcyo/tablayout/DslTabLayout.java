// Stand-in for DslTabLayout (com.angcyo.tablayout), which is served by no registry here: a row of tab views, one selected.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each child added is a tab; tapping it selects it. The first tab is selected at the first layout unless a
 * page change came first.
 */
public class DslTabLayout extends LinearLayout {

    /** Told when the selection moves to another tab (a view-pager delegate listens here). */
    public interface OnIndexChange {
        void onIndexChange(int fromIndex, int toIndex, boolean fromUser);
    }

    private final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig();
    private OnIndexChange onIndexChange;
    private int currentIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Lets the caller set up the config (e.g. its select-change callback). */
    public void configTabLayoutConfig(Function1<DslTabLayoutConfig, Unit> config) {
        config.invoke(tabLayoutConfig);
    }

    public void setOnIndexChange(OnIndexChange onIndexChange) {
        this.onIndexChange = onIndexChange;
    }

    /** Selects the tab at index; nothing happens for the tab already selected or an index out of range. */
    public void setCurrentItem(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount() || index == currentIndex) {
            return;
        }
        int from = currentIndex;
        View fromView = from >= 0 && from < getChildCount() ? getChildAt(from) : null;
        View toView = getChildAt(index);
        currentIndex = index;
        if (fromView != null) {
            fromView.setSelected(false);
        }
        toView.setSelected(true);
        if (tabLayoutConfig.getOnSelectViewChange() != null) {
            tabLayoutConfig.getOnSelectViewChange().invoke(fromView, Collections.singletonList(toView), false, fromUser);
        }
        if (onIndexChange != null) {
            onIndexChange.onIndexChange(from, index, fromUser);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (currentIndex >= getChildCount()) {
            currentIndex = -1;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (currentIndex < 0 && getChildCount() > 0) {
            setCurrentItem(0, false);
        }
    }
}
