/*
 * Handles inbound messages on the netty pipeline. channelRead0 keeps only logic-protocol frames
 * with non-empty content, decrypts that content and logs it. It then hands the content to the
 * dispatcher under the frame's request id, the id that was set when the request was sent.
 * Heartbeat frames and any other message types are ignored. Both channel inactivity and caught
 * exceptions close the context and wait for the close to finish.
 */
package com.velvaro.socket.netty;

import com.velvaro.socket.netty.dispatcher.CENettyDispatcher;
import com.velvaro.socket.netty.protobuf.CEProtocolOuterClass;

import encrypt.Encrypt;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class CENettyChannelHandler extends SimpleChannelInboundHandler<Object> {
    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        try {
            // Waits for the close on the event loop thread; any exception, including an interrupt,
            // is only printed, and the call to super is then skipped.
            ctx.close().sync();
            super.channelInactive(ctx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof CEProtocolOuterClass.CEProtocol){
            CEProtocolOuterClass.CEProtocol recvProtocol = (CEProtocolOuterClass.CEProtocol) msg;
            if (recvProtocol.getDataType() == CEProtocolOuterClass.CEProtocol.DataType.DT_LogicProtocol){
                CEProtocolOuterClass.CELogicProtocol logicProtocol = recvProtocol.getLogicProtocol();
                // Replies with empty content are dropped here, so they never reach the dispatcher
                // and their registered listener is never called.
                if (logicProtocol.getContent() != null && logicProtocol.getContent().length() > 0){
                    String resultContent = Encrypt.decryptContent(logicProtocol.getContent());

                    System.out.println("【收到消息开始】<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
                    System.out.println("RequestId:" + logicProtocol.getRequestId());
                    System.out.println("RequestMapping:" + logicProtocol.getProtocolId());
                    System.out.println("RequestContent" + resultContent);
                    System.out.println("【收到消息结束】<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

                    CENettyDispatcher.getInstance().dispatchResponse(logicProtocol.getRequestId(),resultContent);
                }
            }
        }

    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        System.out.println("【socket异常断开】");
        try {
            // The exception is only logged; closing the channel here is what ends the heartbeat
            // loop, which stops once the channel is no longer active.
            ctx.close().sync();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }
}
