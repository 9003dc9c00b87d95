package com.priveria.weipa.model;

import java.io.Serializable;

/** Answer of a pay request: how to pay (type "alipay", "wechat" or "url", link, jump "y") and the order. */
public class BuyVipModel implements Serializable {
    public String type;
    public String link;
    public String jump;
    public String price;
    public OrderInfo order_info;

    public static class OrderInfo implements Serializable {
        public String title;
        public String pay_type;
        public String created_at;
        public String order_sn;
    }
}
