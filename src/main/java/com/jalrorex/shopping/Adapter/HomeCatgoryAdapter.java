/*
 * Adapter for the home tab list. Each row takes one HomeCampaign, sets the section title, and
 * fills a LinearLayout with a newly inflated cell for each Campaign. Cells are rebuilt on every
 * bind rather than recycled. Each cell's click carries its own Campaign to the listener given to
 * setOnCampaignClickListener.
 */
package com.jalrorex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrorex.shopping.NetWork.request.Campaign;
import com.jalrorex.shopping.NetWork.respond.HomeCampaign;
import com.jalrorex.shopping.R;

import java.util.List;

/**
 * Rows of the home tab: one per section, with its title and one cell (picture and title) per
 * campaign. A click on a cell goes to the OnCampaignClickListener.
 */
public class HomeCatgoryAdapter extends RecyclerView.Adapter<HomeCatgoryAdapter.ViewHolder> {

    private List<HomeCampaign> datas;
    private Context context;
    /**
     * Read when a cell is clicked, not when it is bound, so a listener set after binding still
     * receives the clicks.
     */
    private OnCampaignClickListener onCampaignClickListener;

    public HomeCatgoryAdapter(List<HomeCampaign> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnCampaignClickListener(OnCampaignClickListener onCampaignClickListener) {
        this.onCampaignClickListener = onCampaignClickListener;
    }

    public interface OnCampaignClickListener {
        void onClick(View view, Campaign campaign);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeCampaign homeCampaign = datas.get(position);
        holder.tv_title.setText(homeCampaign.getTitle());
        // A reused row drops the cells of the section it showed before.
        holder.ll_campaigns.removeAllViews();
        // Each cell is inflated with the container as parent only for its layout params and is
        // attached by addView below. A section with three campaigns yields three cells, in list
        // order.
        for (final Campaign campaign : homeCampaign.getCampaigns()) {
            View cell = LayoutInflater.from(context).inflate(R.layout.item_home_campaign, holder.ll_campaigns, false);
            ((TextView) cell.findViewById(R.id.tv_name)).setText(campaign.getTitle());
            Glide.with(context).load(campaign.getImgUrl()).into((ImageView) cell.findViewById(R.id.iv_pic));
            // The campaign is captured per cell, so each click reports the campaign of that cell,
            // not the last one bound.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCampaignClickListener.onClick(v, campaign);
                }
            });
            holder.ll_campaigns.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        /**
         * Holds one cell per campaign of the bound section and is cleared and refilled on every
         * bind.
         */
        LinearLayout ll_campaigns;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_campaigns = itemView.findViewById(R.id.ll_campaigns);
        }
    }
}
