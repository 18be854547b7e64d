package com.jalrorex.shopping.NetWork.respond;

import com.jalrorex.shopping.NetWork.request.Campaign;

import java.util.List;

/**
 * One home section of campaign/recommend: a title and its campaigns.
 */
public class HomeCampaign {

    private String title;
    private List<Campaign> campaigns;

    public String getTitle() {
        return title;
    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }
}
