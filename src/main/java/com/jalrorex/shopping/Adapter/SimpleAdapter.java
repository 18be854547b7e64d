/*
 * Fixes BaseAdapter's holder type to BaseViewHolder, so subclasses supply only the item type, and
 * passes both constructors straight through.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;

import java.util.List;

public abstract class SimpleAdapter<T> extends BaseAdapter<T,BaseViewHolder> {
    public SimpleAdapter(Context context, int resId) {
        super(context, resId);
    }

    public SimpleAdapter(Context context, int resId, List<T> list) {
        super(context, resId, list);
    }

}
