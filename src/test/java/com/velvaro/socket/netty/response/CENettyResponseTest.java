/*
 * Checks how reply JSON is parsed: a ret sent as the string "3" reads as the int 3, null, empty or
 * truncated JSON gives an empty response instead of throwing, and "{}" parses but has no
 * base_resp, so getBaseResponse throws NullPointerException.
 */
package com.velvaro.socket.netty.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CENettyResponseTest {

    @Test
    public void readsBaseResponseAndGivesEmptyResponseForEmptyOrBrokenJson() {
        BaseResponse base = CENettyResponse.initWithJsonString(
                "{\"base_resp\":{\"ret\":\"3\",\"msg\":\"busy\"},\"data\":{}}").getBaseResponse();
        assertEquals(3, base.getRet());
        assertEquals("busy", base.getMsg());

        assertTrue(CENettyResponse.initWithJsonString(null).isEmpty());
        assertTrue(CENettyResponse.initWithJsonString("").isEmpty());
        // JSON cut off midway counts as broken input and gives an empty response, the same as
        // null.
        assertTrue(CENettyResponse.initWithJsonString("{\"base_resp\":{\"ret\":").isEmpty());
        try {
            CENettyResponse.initWithJsonString("{}").getBaseResponse();
            fail();
        } catch (NullPointerException expected) {
            // no base_resp
        }
    }
}
