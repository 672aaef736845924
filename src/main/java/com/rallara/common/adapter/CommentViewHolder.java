/*
 * Wraps a data-binding object as a RecyclerView row holder. The binding's root view becomes the
 * row, and convert reaches the bound views through getBinding.
 */
package com.rallara.common.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    ViewDataBinding mDataBinding;
    private Context mContext;
    public CommentViewHolder( ViewDataBinding dataBinding) {

        super(dataBinding.getRoot());
        mDataBinding = dataBinding;
    }
    /**
     * 返回binding对象
     */
    public ViewDataBinding getBinding() {
        return mDataBinding;
    }



}
