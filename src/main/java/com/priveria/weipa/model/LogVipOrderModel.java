/*
 * The outer class has no fields and only groups DataBean, which keeps every value as a string,
 * price and time included.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

/** Purchase record lists; rows are DataBean. */
public class LogVipOrderModel implements Serializable {

    public static class DataBean implements Serializable {
        public String order_sn;
        public String title;
        public String price;
        public String status_text;
        public String created_at;
    }
}
