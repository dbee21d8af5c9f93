package com.lordaren.websocket;

/**
 * A text message received on the websocket.
 */
public class Response {
    private final String responseText;

    public Response(String responseText) {
        this.responseText = responseText;
    }

    public String getResponseText() {
        return responseText;
    }
}
