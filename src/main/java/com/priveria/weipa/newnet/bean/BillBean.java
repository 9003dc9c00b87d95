/*
 * Holds one account log row as text: its type, time label and amount.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

/** One row of user/accountLogs. */
public class BillBean implements Serializable {
    public String type;
    public String time_label;
    public String amount;
}
