/*
 * Gives RecyclerView lists a generic adapter whose bulk loads take a fastjson JSONArray: each
 * element is read with getJSONObject and stored as T. Every row inflates one data-binding layout
 * and is filled by the subclass's convert method. Each change to the list is followed at once by a
 * notify call to the RecyclerView. The cast to T is unchecked, so T has to be a type a JSONObject
 * can be, such as JSONObject itself. Otherwise the mismatch only shows up in convert.
 */
package com.rallara.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentJSONArrayAdapter<T> extends RecyclerView.Adapter<CommentViewHolder> {
    public  Context context;
    private List<T> mTList;
    /**
     * A subclass built through the one-argument constructor sets this itself before rows are shown.
     */
    protected int layoutId = 0;
    public OnItemClickListener<T> mOnItemClickListener = null;

    public CommentJSONArrayAdapter(Context mContext, int layoutId) {
        this.context = mContext;
        this.layoutId = layoutId;
        mTList = new ArrayList<>();
    }
    public CommentJSONArrayAdapter(Context mContext) {
        this.context = mContext;
        mTList = new ArrayList<>();
    }
    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // All rows share layoutId and are not attached to parent here, because the RecyclerView
        // attaches them.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                layoutId, parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only recycled for the same
        // position.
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

    public void onLoadMoreData(@NonNull JSONArray mTList) {

        if (this.mTList == null) {
            this.mTList = new ArrayList<>();
        }
        // Walks the array by index so each element goes through getJSONObject. An empty array adds
        // nothing but still redraws.
        for (int k = 0; k < mTList.size(); k++) {
            JSONObject data =  mTList.getJSONObject(k);
            // Generics are erased, so this cast checks nothing at run time. A wrong T fails only
            // where convert uses the item.
            this.mTList.add((T) data);
        }
        notifyDataSetChanged();
    }

    public void setListAll(@NonNull JSONArray mTList){

        if (this.mTList == null) {
            this.mTList = new ArrayList<>();
        }
        // Old rows are cleared before copying, so only the new array's objects remain.
        this.mTList.clear();
        for (int k = 0; k < mTList.size(); k++) {
            JSONObject data =  mTList.getJSONObject(k);
            this.mTList.add((T) data);
        }
        notifyDataSetChanged();

    }


    public void addData(T data) {
        if (this.mTList == null) {
            this.mTList = new ArrayList<>();
        }
        this.mTList.add(data);
        // The added item is last, so its index is size minus one.
        notifyItemInserted(mTList.size() - 1);

    }
    public void remove(T data) {

        // Matches by equals and removes only the first hit, then redraws the whole list.
        if (this.mTList != null) this.mTList.remove(data);
        this.notifyDataSetChanged();
    }
    public void remove(int pos) {

        if (this.mTList != null) this.mTList.remove(pos);
        this.notifyItemRemoved(pos);
        // For example, with 4 items left after removing pos 1, positions 1 to 3 are rebound so
        // their position values stay right.
        this.notifyItemRangeChanged(pos,this.mTList.size()-pos);
    }
    public void clearAll(){

        if (this.mTList!=null){
            this.mTList.clear();
            notifyDataSetChanged();

        }


    }

    /**
     * The subclass fills the row's binding from the item here on every bind.
     */
    public abstract void convert(CommentViewHolder holder, T t, int position);

    public List<T> getmTList() {
        // Returns the live list, not a copy. Direct edits need a notify call to be shown.
        return mTList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
