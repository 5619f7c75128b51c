/*
 * Provides one shared entry point for the socket client. asyncConnect optionally registers a
 * connect listener with the dispatcher, then passes the endpoint and timing settings to the netty
 * client. asyncSendData tags each request with a fresh random UUID and registers the reply
 * listener under that id. It then encrypts the JSON text with the send timestamp and hands the
 * built logic protocol to the client. Replies find their listener through that same request id.
 */
package com.velvaro.socket;

import com.velvaro.socket.netty.CENettyClient;
import com.velvaro.socket.netty.callback.listener.CENettyConnectListener;
import com.velvaro.socket.netty.callback.listener.CENettyRecvDataListener;
import com.velvaro.socket.netty.dispatcher.CENettyDispatcher;
import com.velvaro.socket.netty.protobuf.CEProtocolOuterClass;

import encrypt.Encrypt;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 入口
 */
public class CESocketLibrary {

    /**
     * Created eagerly once at class load, so getInstance needs no locking and always returns this
     * same object.
     */
    private static CESocketLibrary socketLibrary = new CESocketLibrary();
    private CESocketLibrary(){

    }

    public static CESocketLibrary getInstance(){
        return socketLibrary;
    }

    /**
     * 连接指定Endpoint
     * @param ip  ip或者域名
     * @param port  端口
     * @param heartBeatIntervalMilliseconds  心跳包发送间隔毫秒数
     * @param connectFailRetryConnectIntervalMilliseconds 失败后间隔多少毫秒开始重新连接
     * @param connectListener 注册连接相关回调
     */
    public void asyncConnect(String ip, int port, int heartBeatIntervalMilliseconds, int connectFailRetryConnectIntervalMilliseconds, CENettyConnectListener connectListener){
        // With a null listener the dispatcher is not touched, so any listener set by an earlier
        // call stays registered.
        if (connectListener != null){
            CENettyDispatcher.getInstance().setSocketConnectListener(connectListener);
        }
        CENettyClient.getInstance().asyncConnect(ip,port,heartBeatIntervalMilliseconds,connectFailRetryConnectIntervalMilliseconds);
    }

    /**
     * 异步发送数据协议
     * @param protocolId 协议号
     * @param content 协议内容
     * @param receivedDataListener 收到服务器回复的回调，注意：因为回调实现中的代码块调用线程为netty的io线程，
     *                             所以这里不能做复杂的代码调用，更不能做阻塞操作，因为会导致netty不能处理服务器返回的数据
     */
    public void asyncSendData(String protocolId, JSONObject content, CENettyRecvDataListener receivedDataListener){
        String requestId = UUID.randomUUID().toString();
        System.out.println("【发送消息开始】>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        System.out.println("RequestId:" + requestId);
        System.out.println("RequestMapping:" + protocolId);
        System.out.println("RequestContent" + content.toString());
        System.out.println("【发送消息结束】>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        // The listener is registered before the message is built and sent, so it is already in
        // place when a reply is dispatched on the IO thread.
        CENettyDispatcher.getInstance().addSocketReceivedDataListener(requestId,receivedDataListener);

        CEProtocolOuterClass.CELogicProtocol.Builder builder = CEProtocolOuterClass.CELogicProtocol.newBuilder();
        builder.setRequestId(requestId);
        builder.setProtocolId(protocolId);
        builder.setCurrentTime(System.currentTimeMillis());
        // The timestamp is read back from the builder, so the value used for encryption equals the
        // currentTime field sent in the same message.
        builder.setContent(Encrypt.encryptContent(content.toString(), builder.getCurrentTime()));

        CENettyClient.getInstance().asyncSend(builder.build());
    }



}
