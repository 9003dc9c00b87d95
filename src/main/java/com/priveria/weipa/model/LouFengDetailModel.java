/*
 * Carries one offer's details: the provider's avatar and nick, decide_coins as a number and
 * sub_money as text.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

/** A service offer: its provider and deposit. */
public class LouFengDetailModel implements Serializable {
    public UserInfo user_info;
    public double decide_coins;
    public String sub_money;

    public static class UserInfo implements Serializable {
        public String avatar;
        public String nick;
    }
}
