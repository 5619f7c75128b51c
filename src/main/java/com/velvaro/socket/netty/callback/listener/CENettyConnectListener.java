/*
 * Callback reporting whether connecting to a given address and port succeeded.
 */
package com.velvaro.socket.netty.callback.listener;

public interface CENettyConnectListener {
    void onConnect(String ipAddress, int port, boolean isSuccess);
}
