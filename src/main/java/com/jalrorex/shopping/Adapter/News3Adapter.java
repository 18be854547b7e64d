/*
 * Binds a list of matches to rows of the item_apply_module layout, one match per row, showing both
 * team names, the start time and both team logos. The list comes in through the constructor and
 * the caller's own list object is kept, not a copy, so getItemCount and onBindViewHolder read
 * whatever that list holds at the moment. Later edits to the list only appear once the owner calls
 * a notify method. Each ViewHolder looks up its views once, and every bind reuses them.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrorex.shopping.NetWork.respond.SaiChengData;
import com.jalrorex.shopping.R;

import java.util.ArrayList;

public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {

    ArrayList<SaiChengData.ResultBean.ListBean.DataListBean.MatchListBean> datas=new ArrayList<>();
    Context context;
    public News3Adapter(Context context, ArrayList<SaiChengData.ResultBean.ListBean.DataListBean.MatchListBean> datas)
    {
        this.context=context;
        this.datas=datas;
    }
    OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onClick(int index, View v);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_module, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind overwrites all three texts, so a recycled row never keeps the previous
        // match's values.
        holder.tv_name_1.setText(datas.get(position).getTeam_a_name());
        holder.tv_name_2.setText(datas.get(position).getTeam_b_name());
        holder.tv_date.setText(datas.get(position).getStart_time());

        // Glide loads each logo asynchronously into its view using the adapter's context. A new
        // load into the same view replaces the request made for the row's earlier match.
        Glide.with(context).load(datas.get(position).getTeam_a_logo()).into(holder.iv_img_1);
        Glide.with(context).load(datas.get(position).getTeam_b_logo()).into(holder.iv_img_2);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_img_1;
        TextView tv_name_1;
        ImageView iv_img_2;
        TextView tv_name_2;
        TextView tv_date;
        TextView tv_team;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once when the holder is created, so binding only sets content.
            iv_img_1 = itemView.findViewById(R.id.iv_img_1);
            tv_name_1 = itemView.findViewById(R.id.tv_name_1);
            iv_img_2 = itemView.findViewById(R.id.iv_img_2);
            tv_name_2 = itemView.findViewById(R.id.tv_name_2);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
