package com.priveria.weipa.model;

/** Bus event: the follow state of a user changed. */
public class HomePageAttentionStatusBus {
}
