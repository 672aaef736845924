/*
 * Lists local audio entries from a plain list rather than pages, showing each title, or "未知" when
 * it is empty, and a formatted duration. Taps go to the OnItemClick listener without moving the
 * highlight; the caller sets the highlighted row through setSelectIndex.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.telvitor.cn.R;
import com.telvitor.cn.entity.LocalAudio;
import com.telvitor.cn.utils.TimeUtil;

public class LocalAudioNewAdapter extends CommentAdapter<LocalAudio> {

    /**
     * -1 means no row is highlighted.
     */
    private int selectIndex = -1;
    private Context context;
    private OnItemClick onItemClick;
    private boolean isPlaying;

    public LocalAudioNewAdapter(Context context) {
        super(context, R.layout.item_local_audio);
        this.context = context;
    }

    @Override
    public void convert(CommentViewHolder holder, LocalAudio s, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (s == null) {
            return;
        }

        RelativeLayout rlRoot = binding.getRoot().findViewById(R.id.rl_root);
        rlRoot.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onClick(s, position);
            }
        });

        if (selectIndex == position) {
            rlRoot.setBackground(context.getDrawable(R.drawable.bg_voice_blue));
        } else {
            rlRoot.setBackground(context.getDrawable(R.drawable.bg_white));
        }
        TextView textView = binding.getRoot().findViewById(R.id.tv_text);
        TextView tvDuration = binding.getRoot().findViewById(R.id.tv_duration);
        textView.setText(TextUtils.isEmpty(s.getTitle()) ? "未知" : s.getTitle());
        // An empty duration is shown as 1 ms; a non-numeric one makes Long.valueOf throw
        // NumberFormatException.
        tvDuration.setText(TimeUtil.formatMilliseconds(TextUtils.isEmpty(s.getDuration()) ? 1L : Long.valueOf(s.getDuration())));
    }

    public interface OnItemClick {
        void onClick(LocalAudio t, int index);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Rebinds every row so the previous highlight clears and the new one appears.
     */
    public void setSelectIndex(int selectIndex, boolean isPlaying) {
        this.selectIndex = selectIndex;
        this.isPlaying = isPlaying;
        notifyDataSetChanged();
    }
}
