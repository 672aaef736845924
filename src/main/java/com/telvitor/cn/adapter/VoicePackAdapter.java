/*
 * Binds voice pack clips into rows showing the title, formatted length, play or pause icon and
 * collected state. Plays, collect toggles and WeChat or QQ shares are reported to one OnItemClick
 * listener. selectIndex, set by tapping a row or its play button, picks the blue highlighted
 * background, while playIndex and isPlaying, set through setPlayIndex, pick the pause icon. A tap
 * changes the selection and rebinds every row, whereas setPlayIndex rebinds only the row it names.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.telvitor.cn.R;
import com.telvitor.cn.entity.VoicePackBean;
import com.telvitor.cn.utils.TimeUtil;

public class VoicePackAdapter extends CommentAdapter<VoicePackBean> {

    private OnItemClick onItemClick;

    private Context context;

    /**
     * A value of -1 means no row is highlighted until one is tapped or setSelectIndex is called;
     * setSelectIndex itself does not rebind any row.
     */
    private int selectIndex = -1;

    private int type = 1;

    private int playIndex;

    private boolean isPlaying;

    public VoicePackAdapter(Context context) {
        super(context, R.layout.item_voice_pack);
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public void convert(CommentViewHolder holder, VoicePackBean data, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (data == null) return;
        RelativeLayout rlRoot = binding.getRoot().findViewById(R.id.rl_root);
        LinearLayout llShare = binding.getRoot().findViewById(R.id.ll_share);
        LinearLayout llWechat = binding.getRoot().findViewById(R.id.ll_wechat);
        LinearLayout llQq = binding.getRoot().findViewById(R.id.ll_qq);

        TextView tvText = binding.getRoot().findViewById(R.id.tv_text);
        ImageView ivPlay = binding.getRoot().findViewById(R.id.iv_play);
        ImageView ivShare = binding.getRoot().findViewById(R.id.iv_share);
        ImageView ivCollect = binding.getRoot().findViewById(R.id.iv_collect);
        TextView tvTime = binding.getRoot().findViewById(R.id.tv_time);
        if (getSelectIndex() == position) {
            rlRoot.setBackground(context.getDrawable(R.drawable.bg_voice_blue));
            tvText.setTextColor(context.getColor(R.color.text_blue));
        } else {
            rlRoot.setBackground(context.getDrawable(R.drawable.bg_white));
            tvText.setTextColor(context.getColor(R.color.black));
        }

        if (isPlaying && playIndex == position) {
            ivPlay.setImageResource(R.mipmap.ic_pause);
        } else {
            ivPlay.setImageResource(R.mipmap.ic_play);
        }

        if (data.getIsMarked()) {
            ivCollect.setImageResource(R.mipmap.ic_collect);
        } else {
            ivCollect.setImageResource(R.mipmap.ic_uncollect);
        }
        tvTime.setText(TimeUtil.formatSeconds(data.getSeconds()));
        tvText.setText(data.getTitle());
        // Tapping the row and tapping its play button do the same thing: select this position, ask
        // the listener to play it, then rebind all rows so the old highlight clears.
        rlRoot.setOnClickListener(v -> {
            selectIndex = position;
            if (onItemClick != null) onItemClick.onPlay(true, position);
            notifyDataSetChanged();
        });
        ivPlay.setOnClickListener(v -> {
            selectIndex = position;
            if (onItemClick != null) onItemClick.onPlay(true, position);
            notifyDataSetChanged();
        });
        // The share panel is shown or hidden on the view alone; nothing in the item records
        // whether it is open.
        ivShare.setOnClickListener(v -> llShare.setVisibility(llShare.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        ivCollect.setOnClickListener(v -> {
            // The marked flag is flipped on the item itself before the listener gets the new
            // value, and the collect icon changes only when this row is next bound.
            data.setIsMarked(!data.getIsMarked());
            if (onItemClick != null) onItemClick.onCollect(data.getIsMarked(), position);
        });
        llWechat.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onShareWechat(position);
        });
        llQq.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onShareQQ(position);
        });
    }

    /**
     * 更新播放状态
     */
    public void setPlayIndex(int playIndex, boolean isPlaying){
        // Only the row at the new index is rebound, so another row showing pause keeps that icon
        // until it is bound again.
        this.playIndex = playIndex;
        this.isPlaying = isPlaying;
        notifyItemChanged(playIndex);
    }

    public interface OnItemClick {

        void onPlay(boolean isPlay, int position);

        void onCollect(boolean isSelect, int position);

        void onShareWechat(int position);

        void onShareQQ(int position);

        void onShareGame(int position);
    }
}
