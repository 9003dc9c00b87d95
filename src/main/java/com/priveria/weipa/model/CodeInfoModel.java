package com.priveria.weipa.model;

import java.io.Serializable;

/** Answer of user/doCode: the exchange code and what it is worth. */
public class CodeInfoModel implements Serializable {
    public String code;
    public String contact;
}
