/*
 * Holds one withdrawal record: id, coins, number, actual money, fee rate, time label, status with
 * its text, and a remark.
 */
package com.priveria.weipa.newnet.bean;

/**
 * Unlike the other beans it does not implement Serializable, so Java object serialization of an
 * instance throws NotSerializableException.
 */
public class WithDrawBean {
    public String _id;
    public String coins;
    public String no;
    public String true_money;
    public String fee_rate;
    public String time_label;
    public int status;
    public String status_text;
    public String remark;
}
