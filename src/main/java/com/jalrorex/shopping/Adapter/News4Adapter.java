/*
 * Shows players in rows of item_article_img, each with a name, a description and a logo. Each row
 * also holds a nested three-column grid, which a News5Adapter fills from that player's stat
 * options. Data arrives after construction through setDatas, which swaps the list and redraws
 * every row. Until then the default list is empty and no rows are shown. The constructor stores
 * the click listener, along with the context used for Glide and for the grid layout manager.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrorex.shopping.NetWork.respond.XuanShouData;
import com.jalrorex.shopping.R;

import java.util.ArrayList;

/**
 * Outer list shows one player per row; each row's inner grid shows that player's own option stats.
 */
public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {

    ArrayList<XuanShouData.ResultBean.DataBean> datas=new ArrayList<>();
    Context context;
    public News4Adapter(Context context, OnItemClickListener onItemClickListener)
    {
        this.context=context;
        this.onItemClickListener=onItemClickListener;
    }
    /**
     * Keeps the caller's list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound. Passing an edited list in again is how the owner triggers a refresh.
     */
    public void setDatas(ArrayList<XuanShouData.ResultBean.DataBean> data)
    {
        this.datas=data;
        notifyDataSetChanged();
    }
    OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onClick(int index, View v);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Text and logo are set on every bind, so a recycled row shows only the current player.
        holder.tv_name.setText(datas.get(position).getName());
        holder.tv_desc.setText(datas.get(position).getDesc());
        Glide.with(context).load(datas.get(position).getLogo()).into(holder.iv_pic);

        // A new layout manager and inner adapter are built on every bind, three columns wide, over
        // this row's player's own option list.
        holder.rv_list.setLayoutManager(new GridLayoutManager(context,3));
        // The inner adapter gets the player's option list directly, so the grid has one cell per
        // option. An empty option list leaves the grid blank.
        holder.rv_list.setAdapter(new News5Adapter(context,datas.get(position).getOption_list()));

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_desc;
        RecyclerView rv_list;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            // rv_list is the nested RecyclerView that receives the grid layout and inner adapter
            // in onBindViewHolder.
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }
}
