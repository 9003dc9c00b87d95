package com.priveria.weipa.model;

import java.io.Serializable;

/** One chat of user/chats. */
public class MessageItem implements Serializable {
    public String user_id;
    public String nickname;
    public String head_img;
    public String content;
    public String time_label;
    /** "y" shows the unread dot. */
    public String chat_room_red_point;
}
