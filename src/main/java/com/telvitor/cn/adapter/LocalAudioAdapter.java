/*
 * Displays paged device audio entries with a title and a formatted duration, highlighting one
 * tapped position. Items come from a PagedList, so positions not yet loaded arrive as null and are
 * left unbound. ItemDiffCallback treats entries with the same file path as the same item and uses
 * equals to decide whether a row's content changed.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.R;
import com.telvitor.cn.entity.LocalAudio;
import com.telvitor.cn.utils.TimeUtil;

public class LocalAudioAdapter extends PagedListAdapter<LocalAudio, LocalAudioAdapter.LocalAudioViewHolder> {

    private Context context;
    /**
     * Defaults to 0, so the first row is highlighted before any tap.
     */
    private int selectIndex;

    public LocalAudioAdapter() {
        super(new ItemDiffCallback());
    }

    @Override
    public LocalAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept so onBindViewHolder can load background drawables.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_audio, parent, false);
        return new LocalAudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocalAudioViewHolder holder, int position) {
        LocalAudio audio = getItem(position);
        // getItem returns null for a position not loaded yet and triggers loading around it; such
        // a row is skipped until it is loaded.
        if (audio != null) {
            holder.bind(audio);
            holder.rlRoot.setOnClickListener(view -> {
                // Position is captured at bind time; the full redraw rebinds all rows so the
                // previous highlight clears.
                selectIndex = position;
                notifyDataSetChanged();
            });

            if (selectIndex == position) {
                holder.rlRoot.setBackground(context.getDrawable(R.drawable.bg_voice_blue));
            } else {
                holder.rlRoot.setBackground(context.getDrawable(R.drawable.bg_white));
            }
        }
    }

    static class ItemDiffCallback extends DiffUtil.ItemCallback<LocalAudio> {
        @Override
        public boolean areItemsTheSame(LocalAudio oldItem, LocalAudio newItem) {
            // Both paths must be non-null here, since equals is called on the old item's path.
            return oldItem.getPath().equals(newItem.getPath());
        }

        @Override
        public boolean areContentsTheSame(LocalAudio oldItem, LocalAudio newItem) {
            return oldItem.equals(newItem);
        }
    }

    static class LocalAudioViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView tvDuration;
        private RelativeLayout rlRoot;

        public LocalAudioViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            rlRoot = itemView.findViewById(R.id.rl_root);
        }

        public void bind(LocalAudio audio) {
            textView.setText(audio.getTitle());
            // A numeric millisecond string is parsed; an empty one is formatted as 1 ms, as
            // LocalAudioNewAdapter does.
            tvDuration.setText(TimeUtil.formatMilliseconds(TextUtils.isEmpty(audio.getDuration()) ? 1L : Long.valueOf(audio.getDuration())));
        }
    }
}
