package com.priveria.weipa.model;

import java.io.Serializable;

/** A bare answer state: status "y" or "n". */
public class stateBean implements Serializable {
    public String status;
}
