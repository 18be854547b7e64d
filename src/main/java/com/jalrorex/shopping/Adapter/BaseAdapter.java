/*
 * Generic list adapter that keeps the item list and one row layout id. It builds every row holder
 * by inflating that layout, and on each bind it passes the holder and the item at that position to
 * the subclass's convert. The row count is always the size of the list.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one row layout for every item and leaves the binding of a row to
 * convert.
 */
public abstract class BaseAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {

    protected Context context;
    /**
     * Shared with subclasses and read at bind time, so a change to the list shows only after the
     * adapter is notified of it.
     */
    protected List<T> datas;
    private int layoutResId;

    public BaseAdapter(Context context, int layoutResId) {
        // Starts with an empty list, so the adapter shows no rows until items are supplied.
        this(context, layoutResId, new ArrayList<T>());
    }

    public BaseAdapter(Context context, int layoutResId, List<T> datas) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.datas = datas;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // Only a plain BaseViewHolder is created, so the unchecked cast fits when H is
        // BaseViewHolder itself, as WaresAdapter's convert uses it.
        return (H) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    protected abstract void convert(H holder, T item);
}
