/*
 * Holds the details of one withdrawal result: name, number, coin amount, actual money, an int fee
 * and the user's remark.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

public class WithdrawResponse implements Serializable {

    public String name;
    public String no;
    public String coins;
    public String true_money;
    /**
     * The fee is an int and reads 0 when unset, while the money values are Strings.
     */
    public int fee;
    public String user_remark;
}
