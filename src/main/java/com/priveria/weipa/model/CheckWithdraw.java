/*
 * Holds the result of a withdrawal check: a message, a withdrawal flag and the income, coin and
 * fee values tied to it.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

public class CheckWithdraw implements Serializable {

    public String message;
    public String is_withdrawal;
    public int income;
    public String withdraw_coins;
    /**
     * Fee and income are int and default to 0 when unset, while is_withdrawal and withdraw_coins
     * are String and default to null.
     */
    public int withdraw_fee;
}
