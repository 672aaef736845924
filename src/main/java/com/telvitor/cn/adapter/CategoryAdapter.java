/*
 * Renders JSON category items as pill labels, with the one selected position drawn in blue with
 * white text and the rest in grey with black text. Tapping a label makes it the selection and
 * redraws the list; no outside callback is fired.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.telvitor.cn.R;

public class CategoryAdapter extends CommentAdapter<JSONObject> {
    /**
     * Starts at 0, so the first item shows as selected before any tap.
     */
    private int selectIndex;
    private Context context;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }


    public CategoryAdapter(Context context) {
        super(context, R.layout.item_category);
        this.context= context;
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject s, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (s == null) {
            return;
        }

        LinearLayout llRoot=binding.getRoot().findViewById(R.id.ll_root);
        TextView tvText=binding.getRoot().findViewById(R.id.tv_text);

        if (getSelectIndex() == position) {
            llRoot.setBackground(context.getDrawable(R.drawable.btn_blue_r50));
            tvText.setTextColor(context.getColor(R.color.white));
        } else {
            llRoot.setBackground(context.getDrawable(R.drawable.btn_grey_r50));
            tvText.setTextColor(context.getColor(R.color.black));
        }

        tvText.setText(s.getString("text"));
        // Position is captured at bind time, and the full redraw rebinds every row so the previous
        // selection loses its highlight.
        llRoot.setOnClickListener(view -> {
            selectIndex=position;
            notifyDataSetChanged();
        });
    }
}
