package com.priveria.weipa.model;

import java.io.Serializable;

/** Header of a label type page. */
public class LabelTypeInfoModel implements Serializable {
    public String title;
    public String intro;
}
