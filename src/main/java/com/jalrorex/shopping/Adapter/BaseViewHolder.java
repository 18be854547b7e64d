/*
 * Row holder that caches each child view the first time its id is asked for, so later binds of a
 * recycled row skip findViewById.
 */
package com.jalrorex.shopping.Adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseAdapter: looks up a row's views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    /**
     * A lookup that finds nothing stores null, which reads as absent, so that id is searched again
     * on each call. The typed getters cast the result, so an id of a different view type throws
     * ClassCastException.
     */
    private View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
