package com.lordaren.websocket;

/**
 * A message that could not be sent, with the reason.
 */
public class ErrorResponse {
    private final String requestText;
    private final String errorMsg;

    public ErrorResponse(String requestText, String errorMsg) {
        this.requestText = requestText;
        this.errorMsg = errorMsg;
    }

    public String getRequestText() {
        return requestText;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
