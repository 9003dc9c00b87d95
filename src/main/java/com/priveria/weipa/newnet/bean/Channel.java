/*
 * Splits channels into two lists, my and more, each made of ChannelBean entries.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;
import java.util.List;

public class Channel implements Serializable {
    public List<ChannelBean> my;
    /**
     * Neither list is created here, so either may be null until something assigns it.
     */
    public List<ChannelBean> more;
}
