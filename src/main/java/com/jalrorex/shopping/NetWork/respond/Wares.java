package com.jalrorex.shopping.NetWork.respond;

/**
 * One ware of wares/campaign/list: its name, price and picture url.
 */
public class Wares {

    private String name;
    private double price;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
