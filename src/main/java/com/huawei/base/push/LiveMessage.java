package com.huawei.base.push;

/**
 * One websocket message of a live room (type "barrage", "online_num", "command" or "close").
 */
public class LiveMessage {
    private String type;
    private String message;
    private String command_userId;
    private String command_userName;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCommand_userId() {
        return command_userId;
    }

    public String getCommand_userName() {
        return command_userName;
    }
}
