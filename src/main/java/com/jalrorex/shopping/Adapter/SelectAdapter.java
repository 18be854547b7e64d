/*
 * Lists string choices in item_choose rows, with one blank spacer row before the real items and
 * one after them. getItemCount counts the two spacers, and onBindViewHolder shifts each position
 * down by one to read the data. Spacers and choices get different fixed heights in dp, converted
 * to pixels through MeasureUtils.dip2px.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.utils.MeasureUtils;

import java.util.ArrayList;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

    ArrayList<String>datas=new ArrayList<>();
    Context context;
    public SelectAdapter(Context context,ArrayList<String>datas)
    {
        this.context=context;
        this.datas=datas;

    }
    public interface OnItemClickListener{
        void onClick(int position,View v);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // the first and last rows are empty spacers
        if(position==0 || position==datas.size()+1){
            RecyclerView.LayoutParams params=(RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = MeasureUtils.dip2px(context, 80);
            holder.itemView.setLayoutParams(params);
            holder.tv_item.setText("");
        }else{
            RecyclerView.LayoutParams params=(RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = MeasureUtils.dip2px(context, 40);
            holder.itemView.setLayoutParams(params);
            // position-1 skips the leading spacer and stays in range, since only positions 1 to
            // size reach this branch.
            holder.tv_item.setText(datas.get(position-1));

        }

    }

    @Override
    public int getItemCount() {
        // An empty list still yields the two spacer rows.
        return datas.size()+2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }
}
