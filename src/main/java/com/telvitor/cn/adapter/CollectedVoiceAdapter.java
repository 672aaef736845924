/*
 * Lists collected voice packs with a name, a title, a formatted duration and a play or pause icon.
 * Each row's buttons pass the bean and position to one OnItemClick listener, and taps do nothing
 * while none is set. Playback state lives in playIndex and isPlaying, which the caller changes
 * through setPlayIndex to decide which row shows the pause icon.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.telvitor.cn.R;
import com.telvitor.cn.entity.VoicePackBean;
import com.telvitor.cn.utils.TimeUtil;

public class CollectedVoiceAdapter extends CommentAdapter<VoicePackBean> {
    private OnItemClick onItemClick;
    /**
     * Starts at 0; while isPlaying is false no row shows the pause icon.
     */
    private int playIndex;
    private boolean isPlaying;

    public CollectedVoiceAdapter(Context context) {
        super(context, R.layout.item_collected_voice);
    }

    @Override
    public void convert(CommentViewHolder holder, VoicePackBean s, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (s == null) {
            return;
        }

        TextView tvName = binding.getRoot().findViewById(R.id.tv_name);
        TextView tvTime = binding.getRoot().findViewById(R.id.tv_time);
        TextView tvDuration = binding.getRoot().findViewById(R.id.duration);
        ImageView ivPlay = binding.getRoot().findViewById(R.id.iv_play);
        ImageView ivEdit = binding.getRoot().findViewById(R.id.iv_edit);
        ImageView ivShare = binding.getRoot().findViewById(R.id.iv_share);
        ImageView ivDelete = binding.getRoot().findViewById(R.id.iv_delete);
        LinearLayout llWechat = binding.getRoot().findViewById(R.id.ll_wechat);
        LinearLayout llQQ = binding.getRoot().findViewById(R.id.ll_qq);

        tvName.setText(s.getTypeName());
        // The pause icon needs both conditions: this row must be the play index and playback must
        // be active.
        if (isPlaying && playIndex == position) {
            ivPlay.setImageResource(R.mipmap.ic_pause);
        } else {
            ivPlay.setImageResource(R.mipmap.ic_play);
        }

        tvTime.setText(s.getTitle());
        // The edit icon is hidden but keeps its space in the layout; its click listener below is
        // still attached.
        ivEdit.setVisibility(View.INVISIBLE);
        // getSeconds is formatted as seconds, unlike the millisecond strings used for local audio
        // rows.
        tvDuration.setText(TimeUtil.formatSeconds(s.getSeconds()));

        ivPlay.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onPlayClick(s, position);
            }
        });

        ivEdit.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onEditClick(s, position);
            }
        });

        ivShare.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onShareClick(s, position);
            }
        });

        ivDelete.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onDeleteClick(s, position);
            }
        });

        llWechat.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onShareWechat(s, position);
            }
        });

        llQQ.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onShareQQ(s, position);
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onPlayClick(VoicePackBean bean, int index);

        void onEditClick(VoicePackBean bean, int index);

        void onShareClick(VoicePackBean bean, int index);

        void onDeleteClick(VoicePackBean bean, int index);

        void onShareWechat(VoicePackBean bean, int index);

        void onShareQQ(VoicePackBean bean, int index);
    }

    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * Only the row at the given index is rebound, so a row that showed pause under an earlier
     * index keeps that icon until it is bound or notified again.
     */
    public void setPlayIndex(int playIndex, boolean isPlaying) {
        this.playIndex = playIndex;
        this.isPlaying = isPlaying;
        notifyItemChanged(playIndex);
    }
}
