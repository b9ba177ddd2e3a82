/*
 * Adapter base holding the item list and an optional click listener. Subclasses create and fill
 * the holders, and must call super.onBindViewHolder to get the click wiring.
 */
package com.qh.fw.base.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：数据列表和条目点击
 */

public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts empty, so getItemCount is 0 before setData.
     */
    public List<T> dataList = new ArrayList<>();

    private OnItemClickListener<T> mItemClickListener;

    /**
     * 替换数据并刷新
     */
    public void setData(List<T> list) {
        // Keeps the given list itself, not a copy, and redraws every row.
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still works.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(dataList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
