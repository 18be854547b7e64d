/*
 * Fills item_new_5 cells with hero stat options, each cell showing a label derived from the
 * option's key and a value cut to at most four characters. Like News5Adapter, it takes its list in
 * the constructor and maps keys to labels with a private switchDataText, but over a different set
 * of keys. Holders look up their two text views once, and each bind rewrites both.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.shopping.NetWork.respond.YingXiongData;
import com.jalrorex.shopping.R;

import java.util.ArrayList;

public class News6Adapter extends RecyclerView.Adapter<News6Adapter.ViewHolder> {

    ArrayList<YingXiongData.ResultBean.DataBean.OptionListBean> datas=new ArrayList<>();
    Context context;
    public News6Adapter(Context context, ArrayList<YingXiongData.ResultBean.DataBean.OptionListBean> datas)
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_5, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Unknown keys get an empty label from switchDataText, while the value still appears.
        holder.tv_item_key.setText(switchDataText(datas.get(position).getItem_key()));
        // Values longer than four characters keep only their first four: "52.63%" becomes "52.6",
        // while "12.5" (exactly four) and "7" are shown whole. Only length is counted, so a unit
        // such as a percent sign past the fourth character is dropped.
        holder.tv_item.setText(datas.get(position).getItem_one().length()>4?datas.get(position).getItem_one().substring(0,4):datas.get(position).getItem_one());


    }
    /**
     * Covers nine keys for pick, ban, win, kill, death and KDA figures. A key that News5Adapter
     * knows but this switch lacks, such as "assist_average", returns an empty string here. A null
     * key throws NullPointerException from the String switch.
     */
    private String switchDataText(String data)
    {
        switch (data){
            case "pick_rate":
                data="出场率：";
                break;
            case "pick_count":
                data="出场次数：";
                break;
            case "ban_rate":
                data="Ban率：";
                break;
            case "ban_count":
                data="被Ban数：";
                break;
            case "win_rate":
                data="胜率：";
                break;
            case "win_count":
                data="胜场：";
                break;
            case "kill_average":
                data="场均击杀：";
                break;
            case "death_average":
                data="场均死亡：";
                break;
            case "kda":
                data="KDA：";
                break;
            default:
                data="";
                break;
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_item_key;
        TextView tv_item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_key = itemView.findViewById(R.id.tv_item_key);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }
}
