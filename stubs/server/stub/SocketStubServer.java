package stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.velvaro.socket.netty.protobuf.CEProtocolOuterClass.CEHeartBeatProtocol;
import com.velvaro.socket.netty.protobuf.CEProtocolOuterClass.CELogicProtocol;
import com.velvaro.socket.netty.protobuf.CEProtocolOuterClass.CEProtocol;

import encrypt.Encrypt;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stub socket server (not app code): stands in for the socket library's server on port 8001 of the
 * address the hosts file gives server.example. It reads varint32-framed CEProtocol messages,
 * answers a heartbeat with a heartbeat of the same requestId (the client ignores those) and each
 * logic protocol with the same requestId and protocolId and an encrypted JSON content:
 * base_resp (ret 0 and msg "ok <protocolId>" when the decrypted content is a JSON object, else
 * ret 1 and "content is not a JSON object") and the decrypted request content under data.
 * Tests start and stop it (start is idempotent); heartBeats() counts the heartbeats received.
 */
public final class SocketStubServer {

    public static final int PORT = 8001;
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final AtomicInteger HEART_BEATS = new AtomicInteger();
    private static EventLoopGroup group;
    private static ChannelGroup channels;

    private SocketStubServer() {
    }

    public static synchronized void start() throws Exception {
        if (group != null) {
            return;
        }
        group = new NioEventLoopGroup(1);
        channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
        ServerBootstrap bootstrap = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        channels.add(ch);
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(CEProtocol.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(), new Handler());
                    }
                });
        channels.add(bootstrap.bind(InetAddress.getByName("server.example"), PORT).sync().channel());
    }

    /** Closes the listening socket and every open connection. */
    public static synchronized void stop() throws Exception {
        if (group == null) {
            return;
        }
        channels.close().sync();
        group.shutdownGracefully(0, 0, TimeUnit.SECONDS).sync();
        group = null;
    }

    public static int heartBeats() {
        return HEART_BEATS.get();
    }

    private static final class Handler extends SimpleChannelInboundHandler<CEProtocol> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, CEProtocol request) throws Exception {
            if (request.getDataType() == CEProtocol.DataType.DT_HeartBeatProtocol) {
                HEART_BEATS.incrementAndGet();
                ctx.writeAndFlush(CEProtocol.newBuilder().setDataType(CEProtocol.DataType.DT_HeartBeatProtocol)
                        .setHeartBeatProtocol(CEHeartBeatProtocol.newBuilder()
                                .setRequestId(request.getHeartBeatProtocol().getRequestId())).build());
                return;
            }
            CELogicProtocol logic = request.getLogicProtocol();
            ObjectNode reply = MAPPER.createObjectNode();
            ObjectNode baseResp = reply.putObject("base_resp");
            JsonNode data;
            try {
                data = MAPPER.readTree(Encrypt.decryptContent(logic.getContent()));
            } catch (Exception e) {
                data = null;
            }
            if (data != null && data.isObject()) {
                baseResp.put("ret", 0).put("msg", "ok " + logic.getProtocolId());
                reply.set("data", data);
            } else {
                baseResp.put("ret", 1).put("msg", "content is not a JSON object");
            }
            long now = System.currentTimeMillis();
            ctx.writeAndFlush(CEProtocol.newBuilder().setDataType(CEProtocol.DataType.DT_LogicProtocol)
                    .setLogicProtocol(CELogicProtocol.newBuilder().setRequestId(logic.getRequestId())
                            .setProtocolId(logic.getProtocolId()).setCurrentTime(now)
                            .setContent(Encrypt.encryptContent(MAPPER.writeValueAsString(reply), now)))
                    .build());
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
