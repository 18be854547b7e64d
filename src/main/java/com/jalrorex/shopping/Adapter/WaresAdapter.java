/*
 * Binds each Wares to an item_wares row through the cached views of BaseViewHolder.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.jalrorex.shopping.NetWork.respond.Wares;
import com.jalrorex.shopping.R;

import java.util.List;

/**
 * Rows of a campaign's wares: name, price and picture.
 */
public class WaresAdapter extends SimpleAdapter<Wares> {

    public WaresAdapter(Context context, List<Wares> list) {
        super(context, R.layout.item_wares, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Wares wares) {
        holder.getTextView(R.id.tv_name).setText(wares.getName());
        // The double price is appended in Java's default text form, so 12.5 shows as ￥12.5 and 10
        // shows as ￥10.0.
        holder.getTextView(R.id.tv_price).setText("￥" + wares.getPrice());
        Glide.with(context).load(wares.getImgUrl()).into(holder.getImageView(R.id.iv_pic));
    }
}
