package com.lordaren.websocket;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Activity with one websocket connection to a live room. onCreate sets the layout of
 * initRootView() and then calls initTitle, initViews, initData and initListener.
 * login opens the room socket, logout closes it; messages are sent as JSON objects with the
 * fields type, message, roomId, userId and userName (commands add command_userId and
 * command_userName). Every callback runs on the main thread, and only for the current socket.
 */
public abstract class AbsWebSocketActivity extends AppCompatActivity {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    private WebSocket webSocket;
    private String roomId;
    private String userName;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initRootView());
        initTitle();
        initViews();
        initData();
        initListener();
    }

    protected abstract int initRootView();

    protected abstract void initTitle();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Opens the socket of a room: url + roomId, with the user and role as query parameters.
     * Extra headers (may be null) go with the upgrade request. A socket already open is closed.
     */
    public void login(String url, String roomId, String userName, String userId, boolean isAnchor, Map<String, String> headers) {
        String wsUrl = url + Uri.encode(roomId == null ? "" : roomId)
                + "?userId=" + Uri.encode(userId == null ? "" : userId)
                + "&userName=" + Uri.encode(userName == null ? "" : userName)
                + "&anchor=" + isAnchor;
        Request.Builder request = new Request.Builder().url(wsUrl);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                request.addHeader(h.getKey(), h.getValue());
            }
        }
        synchronized (this) {
            closeSocket();
            this.roomId = roomId;
            this.userName = userName;
            this.userId = userId;
            webSocket = CLIENT.newWebSocket(request.build(), new SocketListener());
        }
    }

    public void logout() {
        synchronized (this) {
            closeSocket();
        }
    }

    /**
     * Sends a barrage message to the room, shown as "userName:text".
     */
    public void sendMessage(String text) {
        Map<String, String> msg = message("barrage", userName + ":" + text);
        send(msg);
    }

    /**
     * Sends a command (such as a request to join the stream) to the given room.
     */
    public void sendCommand(String toRoomId, String command) {
        Map<String, String> msg = message("command", command);
        msg.put("roomId", toRoomId);
        msg.put("command_userId", userId);
        msg.put("command_userName", userName);
        send(msg);
    }

    public void onConnected() {
    }

    public void onConnectError(Throwable t) {
    }

    public void onMessageResponse(Response response) {
    }

    public void onSendMessageError(ErrorResponse errorResponse) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logout();
    }

    private Map<String, String> message(String type, String text) {
        Map<String, String> msg = new LinkedHashMap<>();
        msg.put("type", type);
        msg.put("message", text);
        msg.put("roomId", roomId);
        msg.put("userId", userId);
        msg.put("userName", userName);
        return msg;
    }

    private void send(Map<String, String> msg) {
        final String text = gson.toJson(msg);
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
        }
        if (socket == null || !socket.send(text)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSendMessageError(new ErrorResponse(text, "not connected"));
                }
            });
        }
    }

    private void closeSocket() {
        if (webSocket != null) {
            webSocket.close(1000, "logout");
            webSocket = null;
        }
    }

    private synchronized boolean isCurrent(WebSocket socket) {
        return socket == webSocket;
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket socket, okhttp3.Response response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(socket)) {
                        onConnected();
                    }
                }
            });
        }

        @Override
        public void onMessage(final WebSocket socket, final String text) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(socket)) {
                        onMessageResponse(new Response(text));
                    }
                }
            });
        }

        @Override
        public void onFailure(final WebSocket socket, final Throwable t, okhttp3.Response response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(socket)) {
                        synchronized (AbsWebSocketActivity.this) {
                            webSocket = null;
                        }
                        onConnectError(t);
                    }
                }
            });
        }
    }
}
