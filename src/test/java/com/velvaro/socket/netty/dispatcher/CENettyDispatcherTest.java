/*
 * Checks that the dispatcher delivers only the first reply for a registered request id, and drops
 * both a repeat reply for that id and a reply whose id has no listener.
 */
package com.velvaro.socket.netty.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velvaro.socket.netty.response.CENettyResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CENettyDispatcherTest {

    @Test
    public void secondReplyForARequestIdAndRepliesWithoutListenerAreDropped() {
        List<CENettyResponse> received = new ArrayList<>();
        CENettyDispatcher dispatcher = CENettyDispatcher.getInstance();
        // The listener is registered for "r1" only; "r2" never gets one.
        dispatcher.addSocketReceivedDataListener("r1", received::add);
        dispatcher.dispatchResponse("r1", "{\"base_resp\":{\"ret\":0,\"msg\":\"first\"}}");
        dispatcher.dispatchResponse("r1", "{\"base_resp\":{\"ret\":0,\"msg\":\"second\"}}");
        dispatcher.dispatchResponse("r2", "{\"base_resp\":{\"ret\":0,\"msg\":\"nobody\"}}");
        // Replies reach the listener through the main looper, so nothing is received until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("first", received.get(0).getBaseResponse().getMsg());
    }
}
