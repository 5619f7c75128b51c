/*
 * Keeps a single netty connection to one endpoint, retries the connect after failures, sends
 * heartbeats and buffers logic requests while disconnected. asyncConnect stores the endpoint and
 * starts a connect attempt on a new thread. Each failed attempt schedules another one on the event
 * loop after the retry interval. A success stores the channel, clears isConnecting, notifies the
 * dispatcher, starts a heartbeat thread and flushes the cache on another thread. asyncSend writes
 * immediately when the channel is active; otherwise it caches the request by its id and starts the
 * connect loop if an endpoint is known. The channel, endpoint fields and isConnecting are shared
 * across all these threads.
 */
package com.velvaro.socket.netty;

import com.velvaro.socket.netty.dispatcher.CENettyDispatcher;
import com.velvaro.socket.netty.protobuf.CEProtocolOuterClass;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class CENettyClient {

    //structure and check
    private static CENettyClient nettyClient = new CENettyClient();
    /**
     * Instance field initializers run before this constructor body, so work and serverBootstrap
     * already exist when they are configured here.
     */
    private CENettyClient(){
        //初始化
        serverBootstrap.group(work);
        serverBootstrap.channel(NioSocketChannel.class);
        serverBootstrap.handler(new CENettyChannelInitializer());
    }
    public static CENettyClient getInstance(){
        return nettyClient;
    }

    //property
    private EventLoopGroup work = new NioEventLoopGroup(); //连接池，默认开启的线程为cpu核数*2
    private Bootstrap serverBootstrap = new Bootstrap(); //服务器启动对象
    private String ip; //ip
    private int port; //port
    private int heartBeatIntervalMilliseconds; //心跳包发送频率
    private int connectFailRetryConnectIntervalMilliseconds; //每次重新连接的频率
    private Channel channel = null; //当前连接通道
    /**
     * A LinkedHashMap keeps insertion order, so cached requests are flushed in the order they were
     * first cached; every access synchronizes on this map.
     */
    private HashMap<String, CEProtocolOuterClass.CELogicProtocol> cachedProtocols = new LinkedHashMap<>(); //缓存协议
    /**
     * Set by asyncConnect and by asyncSend before they start a connect loop, and cleared only after
     * a successful connect.
     */
    private boolean isConnecting = false;

    /**
     * 异步连接
     */
    public void asyncConnect(String ip, int port, int heartBeatIntervalMilliseconds, int connectFailRetryConnectIntervalMilliseconds) {
        // Blocks this call while a connect loop is still retrying.
        if (isConnecting){
            System.err.println("【请勿重复调用connect方法！】");
            return;
        }

        // 初始化
        this.ip = ip;
        this.port = port;
        this.heartBeatIntervalMilliseconds = heartBeatIntervalMilliseconds;
        this.connectFailRetryConnectIntervalMilliseconds = connectFailRetryConnectIntervalMilliseconds;

        isConnecting = true;
        this.asyncConnect();
    }

    /**
     * 异步连接
     */
    private void asyncConnect(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // connect returns at once; the listener runs on a netty event loop thread when
                // this attempt completes.
                serverBootstrap.connect(ip, port).addListener(new ChannelFutureListener() {

                    @Override
                    public void operationComplete(ChannelFuture future){
                        if (future.isSuccess() ){
                            try {
                                //连接成功，保存通道
                                channel = future.sync().channel();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            isConnecting = false;
                            System.out.println("【服务器连接成功】");
                            CENettyDispatcher.getInstance().dispatchConnect(ip,port,true);
                            // Uses the heartbeat interval from the most recent asyncConnect call.
                            CENettyClient.getInstance().sendHeartBeatProtocol(heartBeatIntervalMilliseconds);
                            // flushCacheProtocol waits, so it runs off the event loop.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    CENettyClient.getInstance().flushCacheProtocol();
                                }
                            }).start();
                        }else {
                            //连接失败，重连
                            future.channel().eventLoop().schedule(new Runnable() {
                                @Override
                                public void run() {
                                    CENettyClient.getInstance().asyncConnect();
                                }
                            }, connectFailRetryConnectIntervalMilliseconds, TimeUnit.MILLISECONDS);
                            System.err.println("【服务器连接失败" + connectFailRetryConnectIntervalMilliseconds + "毫秒后尝试重新连接】");
                            CENettyDispatcher.getInstance().dispatchConnect(ip,port,false);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 异步发送数据
     */
    public void asyncSend(final CEProtocolOuterClass.CELogicProtocol protocol){
        // The active check uses this local copy, but the write thread below reads the field again
        // when it runs.
        Channel channel = this.channel;
        if (channel != null && channel.isActive()){
            final CEProtocolOuterClass.CEProtocol.Builder requestProtocolBuilder = CEProtocolOuterClass.CEProtocol.newBuilder();
            requestProtocolBuilder.setDataType(CEProtocolOuterClass.CEProtocol.DataType.DT_LogicProtocol);
            requestProtocolBuilder.setLogicProtocol(protocol);

            // Each send gets its own thread, so the caller returns without waiting for the write.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CENettyClient.this.channel.writeAndFlush(requestProtocolBuilder.build());
                }
            }).start();
        }else {
            synchronized (cachedProtocols) {
                // If a request id is already cached, the first protocol is kept and the later one
                // is not stored.
                if (cachedProtocols.get(protocol.getRequestId()) == null){
                    cachedProtocols.put(protocol.getRequestId(),protocol);
                }
            }

            System.out.println("【当前socket已断开连接，请求已保存到缓存里，即将开始尝试重连服务器，连接成功后将会自动发出当前请求】");

            if (isConnecting == false){
                //内部创建了子线程，所以这里可以安全的调用
                if (ip != null && !ip.isEmpty() && port > 0){
                    isConnecting = true;
                    this.asyncConnect();
                }else {
                    System.out.println("【还没有调用【asyncConnect】方法就调用了【asyncSend】方法，请求已保存到缓存里，连接成功后将会自动发出当前请求，请务必记得调用【asyncConnect】，否则消息将不会被发送】");
                }
            }
        }
    }

    /**
     * 发送心跳包
     */
    private void sendHeartBeatProtocol(int heartBeatIntervalMilliseconds){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new heartbeat thread starts after each successful connect, and its loop ends
                // once the channel of that connect is inactive.
                Channel channel = CENettyClient.this.channel;
                while (channel != null && channel.isActive()){
                    CEProtocolOuterClass.CEHeartBeatProtocol.Builder builder = CEProtocolOuterClass.CEHeartBeatProtocol.newBuilder();
                    builder.setRequestId(UUID.randomUUID().toString());

                    CEProtocolOuterClass.CEProtocol.Builder builder1 = CEProtocolOuterClass.CEProtocol.newBuilder();
                    builder1.setDataType(CEProtocolOuterClass.CEProtocol.DataType.DT_HeartBeatProtocol);
                    builder1.setHeartBeatProtocol(builder.build());

                    // Each round builds a heartbeat with a new random request id. When the channel
                    // is not writable the write is skipped, but the sleep still runs, so the next
                    // try comes one interval later.
                    if (channel != null && channel.isWritable()){
                        channel.writeAndFlush(builder1.build());
                    }

                    // 休眠
                    try {
                        // An interrupt only prints the stack trace; the loop then checks the
                        // channel again and continues.
                        Thread.sleep(heartBeatIntervalMilliseconds);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                System.err.println("【socket断开了连接，不发送心跳了】");
            }
        }).start();
    }

    /**
     * 刷新缓存区，发送缓存区的数据
     */
    private void flushCacheProtocol(){

        try {
            // Waits one second after connect. If the channel is no longer active after that pause,
            // nothing is sent and the cache is kept for the flush after the next successful
            // connect.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Channel channel = this.channel;
        if (channel != null && channel.isActive()){
            System.out.println("【服务器连接成功，开始发送缓存数据！！！】");
            // Holding the same lock that asyncSend uses for its put stops entries from being added
            // while the key set is iterated, which would otherwise throw
            // ConcurrentModificationException.
            synchronized (cachedProtocols) {
                for (String key:cachedProtocols.keySet()) {
                    CEProtocolOuterClass.CELogicProtocol cacheProtocol = cachedProtocols.get(key);
                    if (cacheProtocol != null){
                        CEProtocolOuterClass.CEProtocol.Builder builder = CEProtocolOuterClass.CEProtocol.newBuilder();
                        builder.setDataType(CEProtocolOuterClass.CEProtocol.DataType.DT_LogicProtocol);
                        builder.setLogicProtocol(cacheProtocol);
                        this.channel.writeAndFlush(builder.build());
                    }
                }

                // Entries are removed right after they are handed to writeAndFlush, without
                // waiting for the write results.
                cachedProtocols.clear();
            }
        }

    }
}
