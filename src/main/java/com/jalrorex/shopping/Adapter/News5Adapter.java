/*
 * Fills a grid of item_new_5 cells, one per stat option of a player, each showing a display label
 * and a value string. onBindViewHolder turns the option's raw key into its label through
 * switchDataText and puts the stat value beside it unchanged. The option list is passed to the
 * constructor. News4Adapter creates one instance per bound player row and passes that player's
 * list.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.shopping.NetWork.respond.XuanShouData;
import com.jalrorex.shopping.R;

import java.util.ArrayList;

public class News5Adapter extends RecyclerView.Adapter<News5Adapter.ViewHolder> {

    ArrayList<XuanShouData.ResultBean.DataBean.OptionListBean> datas=new ArrayList<>();
    Context context;
    public News5Adapter(Context context, ArrayList<XuanShouData.ResultBean.DataBean.OptionListBean> datas)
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

        // The key is never shown raw, only its mapped label. A key with no matching case gets an
        // empty label, while its value still appears.
        holder.tv_item_key.setText(switchDataText(datas.get(position).getItem_key()));
        // item_str is shown as given with no length cap, unlike the value in News6Adapter, which
        // is cut to four characters.
        holder.tv_item.setText(datas.get(position).getItem_str());

    }
    /**
     * Maps nine known stat keys to fixed labels, each ending in a full-width colon; for example
     * "kda" becomes "KDA：". Any other key falls to default and returns an empty string. A null key
     * throws NullPointerException, as any switch on a null String does.
     */
    private String switchDataText(String data)
    {
        switch (data){
            case "kda":
                data="KDA：";
                break;
            case "play_count":
                data="比赛场次：";
                break;
            case "kill_average":
                data="场均杀人：";
                break;
            case "assist_average":
                data="场均助攻：";
                break;
            case "death_average":
                data="场均死亡：";
                break;
            case "economic_minute":
                data="分钟经济：";
                break;
            case "hit_minute":
                data="分钟补刀：";
                break;
            case "offered_rate":
                data="参团率：";
                break;
            case "damage_deal_rate":
                data="伤害占比：";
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
