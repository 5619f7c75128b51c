/*
 * Callback receiving one parsed response, delivered by the dispatcher on the main thread.
 */
package com.velvaro.socket.netty.callback.listener;

import com.velvaro.socket.netty.response.CENettyResponse;

public interface CENettyRecvDataListener {
    /**
     * 接收数据
     * @param response
     */
    void onReceived(CENettyResponse response);
}
