/*
 * Singleton that moves socket events onto the Android main thread before handing them to
 * listeners. One connect listener receives every connection result. Receive listeners are
 * registered per request id and looked up when a response for that id arrives. Each receive
 * listener is invoked at most once and then dropped. A listener must be registered before the
 * matching dispatch runs, or that event is lost.
 */
package com.velvaro.socket.netty.dispatcher;

import android.os.Handler;
import android.os.Looper;

import com.velvaro.socket.netty.callback.listener.CENettyConnectListener;
import com.velvaro.socket.netty.callback.listener.CENettyRecvDataListener;
import com.velvaro.socket.netty.response.CENettyResponse;

import java.util.LinkedHashMap;

public class CENettyDispatcher {

    private static CENettyDispatcher dispatcher = new CENettyDispatcher();

    public static CENettyDispatcher getInstance() {
        return dispatcher;
    }

    private CENettyDispatcher() {}

    private CENettyConnectListener socketConnectListener = null;
    public void setSocketConnectListener(CENettyConnectListener socketConnectListener) {
        this.socketConnectListener = socketConnectListener;
    }

    /**
     * Keyed by request id, so a second registration under the same id replaces the earlier
     * listener; entries are removed only when a response for their id is dispatched.
     */
    private LinkedHashMap<String, CENettyRecvDataListener> recvDataListenerLinkedHashMap = new LinkedHashMap<>();
    public void addSocketReceivedDataListener(String requestId, CENettyRecvDataListener recvDataListener) {
        recvDataListenerLinkedHashMap.put(requestId, recvDataListener);
    }

    public void dispatchConnect(final String ip, final int port, final boolean isSuccess) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != socketConnectListener) {
                    socketConnectListener.onConnect(ip, port, isSuccess);
                }
            }
        });
    }

    public void dispatchResponse(final String requestId, final String content) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                CENettyRecvDataListener listener = recvDataListenerLinkedHashMap.get(requestId);
                if (null != listener) {
                    listener.onReceived(CENettyResponse.initWithJsonString(content));
                    // Removing the entry after the callback makes each listener one-shot, so a
                    // later response with the same id finds nothing and is ignored.
                    recvDataListenerLinkedHashMap.remove(requestId);
                }
            }
        });
    }
}
