package com.jalrorex.shopping.NetWork.request;

/**
 * One campaign of a home section: its id (the key of its wares list), title and picture url.
 */
public class Campaign {

    private long id;
    private String title;
    private String imgUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
