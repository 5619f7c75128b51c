/*
 * Gives each new client socket channel its pipeline. Incoming bytes are cut into varint32-length
 * frames, parsed as CEProtocol messages and passed to CENettyChannelHandler; outgoing messages are
 * serialized and given a length prefix.
 */
package com.velvaro.socket.netty;

import com.velvaro.socket.netty.protobuf.CEProtocolOuterClass;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

/**
 * The client pipeline: varint32 length framing, CEProtocol decoding and encoding, then
 * CENettyChannelHandler.
 */
public class CENettyChannelInitializer extends ChannelInitializer<SocketChannel> {
    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        // Inbound handlers run in the order they were added, so frames are cut before protobuf
        // parsing and a message split across reads is never parsed half-complete.
        pipeline.addLast(new ProtobufVarint32FrameDecoder());
        pipeline.addLast(new ProtobufDecoder(CEProtocolOuterClass.CEProtocol.getDefaultInstance()));
        // Outbound handlers run in reverse order: ProtobufEncoder serializes first, then this
        // prepends the length.
        pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
        pipeline.addLast(new ProtobufEncoder());
        pipeline.addLast(new CENettyChannelHandler());
    }
}
