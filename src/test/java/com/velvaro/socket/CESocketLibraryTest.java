package com.velvaro.socket;

import static cn.ralsavex.videoleap.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velvaro.socket.netty.callback.listener.CENettyRecvDataListener;
import com.velvaro.socket.netty.response.BaseResponse;
import com.velvaro.socket.netty.response.CENettyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.SocketStubServer;

// The plain Application keeps the app's own connect (AppLifecyclesImpl) out of this test, and the
// extra instrumentedPackages gives it its own sandbox: the library's singletons start fresh, without
// the connect loops that the app's start leaves running in other tests' sandbox.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.velvaro.socket")
public class CESocketLibraryTest {

    /** Cached send, connect fails while the server is down, retry, heartbeat, replies. */
    @Test
    public void connectsWhenServerIsUpFlushesCacheAndRoutesRepliesOnce() throws Exception {
        SocketStubServer.stop();
        final List<Boolean> connects = new ArrayList<>();
        final List<CENettyResponse> replies = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        CENettyRecvDataListener listener = response -> {
            replies.add(response);
            threads.add(Thread.currentThread());
        };
        CESocketLibrary library = CESocketLibrary.getInstance();
        library.asyncSendData("user.echo", new JSONObject().put("n", 1), listener);
        library.asyncConnect("server.example", SocketStubServer.PORT, 200, 300,
                (ip, port, isSuccess) -> connects.add(isSuccess));
        // sent while the first connect is still pending: cached too, and no second connect loop
        library.asyncSendData("user.echo", new JSONObject().put("n", 2), listener);
        until(() -> connects.contains(false));
        assertTrue(replies.isEmpty());

        SocketStubServer.start();
        until(() -> connects.contains(true) && replies.size() == 2);
        assertReply(replies.get(0), 1);
        assertReply(replies.get(1), 2);
        until(() -> SocketStubServer.heartBeats() >= 2);

        library.asyncSendData("user.echo", new JSONObject().put("n", 3), listener);
        until(() -> replies.size() == 3);
        assertReply(replies.get(2), 3);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, replies.size());
        assertEquals(1, connects.stream().filter(isSuccess -> isSuccess).count());
        for (Thread thread : threads) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
        SocketStubServer.stop();
    }

    private static void assertReply(CENettyResponse response, int n) {
        BaseResponse base = response.getBaseResponse();
        assertEquals(0, base.getRet());
        assertEquals("ok user.echo", base.getMsg());
        assertEquals(n, ((Map<?, ?>) response.get("data")).get("n"));
    }

}
