/*
 * Binds the user's saved voice recordings into list rows, showing each one's name, remark text,
 * formatted length and a play or pause icon. Taps on the play, edit, share, delete, WeChat and QQ
 * controls go to one OnItemClick listener. Play state lives in playIndex and isPlaying, which
 * setPlayIndex updates and convert reads, so the icon a row shows depends on the last setPlayIndex
 * call.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.telvitor.cn.R;
import com.telvitor.cn.entity.ChangeVoiceBean;
import com.telvitor.cn.utils.TimeUtil;

public class MyVoiceAdapter extends CommentAdapter<ChangeVoiceBean> {

    private OnItemClick onItemClick;

    /**
     * Row position of the recording last reported by setPlayIndex; it starts at 0, but no pause
     * icon shows until isPlaying is also true.
     */
    private int playIndex;

    private boolean isPlaying;

    public MyVoiceAdapter(Context context) {
        super(context, R.layout.item_my_voice);
    }

    @Override
    public void convert(CommentViewHolder holder, ChangeVoiceBean data, int position) {
        ViewDataBinding binding = holder.getBinding();
        // A null item returns before any text, icon or listener is set on the row.
        if (data == null) return;
        TextView tvName = binding.getRoot().findViewById(R.id.tv_name);
        TextView tvTime = binding.getRoot().findViewById(R.id.tv_time);
        TextView duration = binding.getRoot().findViewById(R.id.duration);
        ImageView ivPlay = binding.getRoot().findViewById(R.id.iv_play);
        ImageView ivEdit = binding.getRoot().findViewById(R.id.iv_edit);
        ImageView ivShare = binding.getRoot().findViewById(R.id.iv_share);
        ImageView ivDelete = binding.getRoot().findViewById(R.id.iv_delete);
        LinearLayout llWechat = binding.getRoot().findViewById(R.id.ll_wechat);
        LinearLayout llQq = binding.getRoot().findViewById(R.id.ll_qq);

        tvName.setText(data.getSoundName());
        // Only the row that matches both the play index and an active play state gets the pause
        // icon; for example, after setPlayIndex(2, true) row 2 shows pause and every other row
        // shows play.
        if (isPlaying && playIndex == position) {
            ivPlay.setImageResource(R.mipmap.ic_pause);
        } else {
            ivPlay.setImageResource(R.mipmap.ic_play);
        }
        tvTime.setText(data.getRemark());
        duration.setText(TimeUtil.formatSeconds(data.getSeconds()));
        // Each listener captures the item and position from this bind, and taps are silently
        // dropped while no listener is set.
        ivPlay.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onPlayClick(data, position);
        });
        ivEdit.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onEditClick(data, position);
        });
        ivShare.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onShareClick(data, position);
        });
        ivDelete.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onDeleteClick(data, position);
        });
        llWechat.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onShareWechat(data, position);
        });
        llQq.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onShareQQ(data, position);
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * Only the row at the given index is rebound here, so the play or pause icon of any other row
     * changes only when that row is next bound.
     */
    public void setPlayIndex(int playIndex, boolean isPlaying) {
        this.playIndex = playIndex;
        this.isPlaying = isPlaying;
        notifyItemChanged(playIndex);

    }

    public interface OnItemClick {
        void onPlayClick(ChangeVoiceBean data, int index);

        void onEditClick(ChangeVoiceBean data, int index);

        void onShareClick(ChangeVoiceBean data, int index);

        void onDeleteClick(ChangeVoiceBean data, int index);

        void onShareWechat(ChangeVoiceBean data, int index);

        void onShareQQ(ChangeVoiceBean data, int index);
    }
}
