package com.priveria.weipa.model;

import java.io.Serializable;

/** A video frame offered as cover: its image path and whether it is the chosen one. */
public class SelectedCoverModel implements Serializable {
    public String path;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
