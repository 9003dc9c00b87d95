package com.priveria.weipa.model;

import java.io.Serializable;

/** One row of user/codeLogs. */
public class ExchangeLogBean implements Serializable {
    public String vip_days;
    public String label;
}
