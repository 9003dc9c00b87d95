package com.priveria.weipa.newnet.bean;

/** Body of system/info: the device, the channel and the line in use. */
public class RequestSystemInfoBody {
    public String device_id;
    public String channel;
    public String line;

    public RequestSystemInfoBody(String device_id, String channel, String line) {
        this.device_id = device_id;
        this.channel = channel;
        this.line = line;
    }
}
