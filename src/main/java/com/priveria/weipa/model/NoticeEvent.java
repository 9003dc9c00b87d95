package com.priveria.weipa.model;

/** Bus event with a code and a position (MainActivity posts code 1 with the tab position). */
public class NoticeEvent {
    public int code;
    public int pos;

    public NoticeEvent(int code, int pos) {
        this.code = code;
        this.pos = pos;
    }
}
