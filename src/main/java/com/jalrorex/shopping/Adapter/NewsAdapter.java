/*
 * Lists items held as string maps, each row in item_downloads showing a rank number, a picture, a
 * name, a power figure and one of two action labels. A tap on the row is forwarded to the listener
 * given in the constructor. The maps are read by the keys "pics", "name", "index" and "number",
 * and setDatas swaps in a new list and rebinds every row. The listener's onClick may throw
 * InterruptedException, which the row's click handler catches and prints.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrorex.shopping.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    ArrayList<HashMap<String,String>> datas=new ArrayList<>();
    Context context;
    public NewsAdapter(Context context, OnItemClickListener onItemClickListener)
    {
        this.context=context;
        this.onItemClickListener=onItemClickListener;
    }
    public void setDatas(ArrayList<HashMap<String,String>> data)
    {
        this.datas=data;
        notifyDataSetChanged();
    }
    OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onClick(int index, View v) throws InterruptedException;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(datas.get(position).get("pics")).into(holder.iv_pic);
        // Rank is one-based, so position 0 shows "1". Prepending "" turns the int into a String,
        // so setText takes the text overload rather than treating the number as a resource id.
        holder.tv_index.setText(""+(position+1));
        holder.tv_name.setText(datas.get(position).get("name"));
        // The label depends only on whether "index" equals "1"; any other value picks the second
        // label.
        holder.tv_text.setText(datas.get(position).get("index").equals("1")?"选择":"详情");
        // The value is appended to a fixed prefix. A missing key shows as "null" through string
        // concatenation.
        holder.tv_number.setText("威力："+datas.get(position).get("number"));
        // Each bind sets a new listener, replacing the one left from the row's previous data. It
        // captures this bind's position, so a tap reports the position the row had when it was
        // last bound.
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onItemClickListener.onClick(position,v);
                } catch (InterruptedException e) {
                    // An interrupt from the listener only prints a stack trace, and the tap is
                    // otherwise dropped.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_index;
        TextView tv_number;
        TextView tv_name;
        ImageView iv_pic;
        TextView tv_text;
        ConstraintLayout cl_item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_text = itemView.findViewById(R.id.tv_text);
            cl_item = itemView.findViewById(R.id.cl_item);
        }
    }
}
