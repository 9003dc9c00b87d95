/*
 * Records one recharge: time, order number, payment name, price, amounts, record type, day count,
 * group name and status.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

public class RechargeRecord implements Serializable {

    public String created_at;
    public String give_num;
    public String num;
    public String order_sn;
    public String pay_name;
    public String price;
    public String _id;
    public String record_type;
    public String day_num;
    public String group_name;
    /**
     * The status is an int that reads 0 when unset, while status_text carries its readable form,
     * and nothing here keeps the two in step.
     */
    public int status;
    public String status_text;

}
