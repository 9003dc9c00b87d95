package com.priveria.weipa.model;

/** Bus event of the posting flow; codes 1, 2 and 4 close the cover pickers. */
public class PostWorkEvent {
    private int code;

    public PostWorkEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isCode(int code) {
        return this.code == code;
    }
}
