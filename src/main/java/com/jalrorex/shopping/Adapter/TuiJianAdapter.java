/*
 * Shows recommended news events in item_notification rows with a time string and content text,
 * forwarding taps to the constructor's listener only for rows whose link type is "1". setDatas
 * replaces the list reference and redraws all rows. The same link_type value decides both whether
 * tv_info is visible and whether a tap reaches the listener, so marked rows are exactly the
 * clickable ones.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.shopping.NetWork.respond.NewInfoData;
import com.jalrorex.shopping.R;

import java.util.ArrayList;

public class TuiJianAdapter extends RecyclerView.Adapter<TuiJianAdapter.ViewHolder> {

    ArrayList<NewInfoData.ResultBean.DataBean> datas=new ArrayList<>();
    Context context;
    public TuiJianAdapter(Context context, OnItemClickListener onItemClickListener)
    {
        this.context=context;
        this.onItemClickListener=onItemClickListener;
    }
    public void setDatas(ArrayList<NewInfoData.ResultBean.DataBean> ds)
    {
        this.datas=ds;
        notifyDataSetChanged();
    }
    OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onClick(int index, View v);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_date.setText(datas.get(position).getEvent_time_str());
        holder.tv_title.setText(datas.get(position).getContent());

        String link_type=datas.get(position).getLink_type();
        // Rows with link type "1" show tv_info, and all others hide it with GONE, freeing its
        // space. Both outcomes are set on every bind, so a reused row cannot keep a stale marker.
        holder.tv_info.setVisibility(link_type.equals("1")?View.VISIBLE:View.GONE);
        //点击事件
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other link type, including "0", makes the tap a no-op.
                if(link_type.equals("1"))
                {
                    onItemClickListener.onClick(position, v);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_date;
        private final TextView tv_title;
        private final ConstraintLayout cl_context;
        private final TextView tv_info;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_title = itemView.findViewById(R.id.tv_title);
            cl_context = itemView.findViewById(R.id.cl_context);
            tv_info = itemView.findViewById(R.id.tv_info);
        }
    }
}
