/*
 * Shows selectable character entries, each with a name, a Glide-loaded image and optional AI and
 * delete badges. One selected position, -1 for none, drives a dark-blue highlight. Tapping a row
 * updates it, redraws the list and forwards the row to the base class's item click listener.
 * Delete taps go to a separate OnDeleteListener that receives only the row position.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.telvitor.cn.R;
import com.telvitor.cn.entity.ChangeSettingEntity;

public class CharacterAdapter extends CommentAdapter<ChangeSettingEntity> {
    /**
     * -1 means no row is highlighted until setSelectIndex or a tap sets one.
     */
    private int selectIndex = -1;
    private Context context;
    private OnDeleteListener onDeleteListener;

    public CharacterAdapter(Context context) {
        super(context, R.layout.item_character);
        this.context = context;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Redraws every row so both the old and the new selection repaint.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public void convert(CommentViewHolder holder, ChangeSettingEntity s, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (s == null) {
            return;
        }

        LinearLayout llBg = binding.getRoot().findViewById(R.id.ll_bg);
        TextView tvText = binding.getRoot().findViewById(R.id.tv_text);
        ImageView ivHead = binding.getRoot().findViewById(R.id.iv_head);
        ImageView ivAi = binding.getRoot().findViewById(R.id.iv_ai);
        ImageView ivDelete = binding.getRoot().findViewById(R.id.iv_delete);

        if (selectIndex == position) {
            llBg.setBackground(context.getDrawable(R.drawable.bg_dark_blue_round));
            tvText.setTextColor(context.getResources().getColor(R.color.text_blue));
        } else {
            llBg.setBackground(context.getDrawable(R.drawable.bg_trans_round));
            tvText.setTextColor(context.getResources().getColor(R.color.text_black));
        }

        // Type 2 shows the AI badge; any other type hides it.
        if (s.getType() == 2) {
            ivAi.setVisibility(View.VISIBLE);
        } else {
            ivAi.setVisibility(View.GONE);
        }

        // Only entries whose change type is 999 get a visible delete icon with a handler; all
        // other rows hide it.
        if (s.getChangeType() == 999) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(view -> {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(position);
                }
            });
        } else {
            ivDelete.setVisibility(View.GONE);
        }

        tvText.setText(s.getName());
        // The change type is stored as the text view's tag, so code holding that view can read it
        // back.
        tvText.setTag(s.getChangeType());
        Glide.with(context)
                .asBitmap()
                .load(s.getResImg())
                .into(ivHead);
        // Selection is set before the callback runs, so a listener calling getSelectIndex sees the
        // tapped position.
        llBg.setOnClickListener(view -> {
            selectIndex = position;
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, s);
            }
        });
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(int index);
    }
}
