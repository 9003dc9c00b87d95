/*
 * Describes one purchasable item, with its id, title and price text and its payment options, each
 * a PaymentBean id and name.
 */
package com.priveria.weipa.model;

import java.io.Serializable;
import java.util.List;

/** A purchasable item with its payment options. */
public class VipListsModel implements Serializable {
    public int id;
    public String title;
    public String price;
    public List<PaymentBean> payment;

    public static class PaymentBean implements Serializable {
        public String id;
        public String name;
    }
}
