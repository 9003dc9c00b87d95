package com.priveria.weipa.model;

import java.io.Serializable;

/** One row of the capital, income or consume detail lists. */
public class DiamondDetailDetailModel implements Serializable {
    public String id;
    public String title;
    public String amount;
    public String time_label;
}
