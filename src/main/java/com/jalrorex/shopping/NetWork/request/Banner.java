package com.jalrorex.shopping.NetWork.request;

/**
 * One banner of banner/query: its name, shown as the slide's description, and its picture url.
 */
public class Banner {

    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
