package com.velvifen.commonlibrary.network.bean;

/** An item of a store or of the bag: type 2 chat-bubble props, 3 gifts; price in diamonds, balance in points. */
public class MerchandiseBean {
    private int id;
    private int type;
    private String sub_type;
    private String name;
    private String picture;
    private int price;
    private int balance;
    private Integer expire_status;
    private String status;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getPrice() {
        return price;
    }

    public int getBalance() {
        return balance;
    }

    public Integer getExpire_status() {
        return expire_status;
    }

    public String getStatus() {
        return status;
    }
}
