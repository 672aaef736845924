/*
 * Gives RecyclerView lists a generic adapter that keeps its rows in one list and inflates every
 * row from a single data-binding layout. It hands each row's item to the subclass's convert method
 * for filling. Callers replace, append, insert or remove data through the list methods, and each
 * one changes the list and then notifies the RecyclerView. The click listener is only stored here,
 * and subclasses decide when to call it.
 */
package com.rallara.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentAdapter<T> extends RecyclerView.Adapter<CommentViewHolder> {
    public  Context context;
    private List<T> mTList;
    /**
     * A subclass built through the one-argument constructor sets this itself before rows are shown.
     */
    protected int layoutId = 0;
    public OnItemClickListener<T> mOnItemClickListener = null;

    public CommentAdapter(Context mContext, int layoutId) {
        this.context = mContext;
        this.layoutId = layoutId;
        mTList = new ArrayList<>();
    }
    public CommentAdapter(Context mContext) {
        this.context = mContext;
        mTList = new ArrayList<>();
    }
    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row inflates the same layoutId, whatever viewType is. It is not attached to parent
        // here, because the RecyclerView attaches it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                layoutId, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        convert(holder, mTList.get(position), position);
    }



    @Override
    public int getItemCount() {
        return mTList.size();
    }

    /**
     * Appends a page after the current items and redraws the whole list. An empty page still
     * triggers the redraw.
     */
    public void onLoadMoreData(@NonNull List<T> mTList) {

        if (this.mTList == null) {
            this.mTList = new ArrayList<>();
        }
        this.mTList.addAll(mTList);
        notifyDataSetChanged();
    }

    public void setListAll(@NonNull List<T> mTList){

        if (this.mTList == null) {
            this.mTList = new ArrayList<>();
        }
        // Clearing first means the adapter ends up holding only the new items, copied into its own
        // list.
        this.mTList.clear();
        this.mTList.addAll(mTList);
        notifyDataSetChanged();

    }


    public void addData(T data) {
        if (this.mTList == null) {
            this.mTList = new ArrayList<>();
        }
        this.mTList.add(data);
        // The new item is last, so its index is size minus one. For example, the first item added
        // is inserted at 0.
        notifyItemInserted(mTList.size() - 1);

    }
    public void remove(T data) {

        // Removes the first item equal to data. The whole list redraws even if nothing matched.
        if (this.mTList != null) this.mTList.remove(data);
        this.notifyDataSetChanged();
    }
    public void remove(int pos) {

        // pos must lie in 0..size-1 or remove throws. For example, removing 2 from 5 items leaves
        // 4, and the range update covers positions 2 and 3, so the rows that moved up get their
        // new position passed to convert.
        if (this.mTList != null) this.mTList.remove(pos);
        this.notifyItemRemoved(pos);
        this.notifyItemRangeChanged(pos,this.mTList.size()-pos);
    }
    public void clearAll(){

        if (this.mTList!=null){
            this.mTList.clear();
            notifyDataSetChanged();

        }


    }


    /**
     * Called on every bind with the item at that position, so the subclass fills the holder's
     * binding here.
     */
    public abstract void convert(CommentViewHolder holder, T t, int position);

    public List<T> getmTList() {
        // This is the adapter's own list, not a copy. Changing it directly only shows after a
        // notify call.
        return mTList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
