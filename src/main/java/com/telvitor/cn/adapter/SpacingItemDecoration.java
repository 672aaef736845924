/*
 * Adds equal left and right spacing to every item of a RecyclerView, plus optional bottom spacing,
 * with both amounts given in dp and converted to pixels once at construction.
 */
package com.telvitor.cn.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.MyApplication;
import com.telvitor.cn.utils.SystemUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacingPx;
    private int spacingVertical;

    public SpacingItemDecoration(int spacing) {
        this.spacingPx = SystemUtils.dp2px(MyApplication.application, spacing);
    }

    /**
     * Non-positive values become 0 instead of being converted; the one-argument constructor leaves
     * the vertical spacing at 0, so it never adds a bottom offset.
     */
    public SpacingItemDecoration(int spacing, int spacingVertical) {
        if (spacing > 0) {
            this.spacingPx = SystemUtils.dp2px(MyApplication.application, spacing);
        } else {
            spacingPx = 0;
        }
        if (spacingVertical > 0) {
            this.spacingVertical = SystemUtils.dp2px(MyApplication.application, spacingVertical);
        } else {
            this.spacingVertical = 0;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacingPx; // 左边距
        outRect.right = spacingPx; // 右边距
        if (spacingVertical > 0) {
            outRect.bottom = spacingVertical;
        }
    }
}
