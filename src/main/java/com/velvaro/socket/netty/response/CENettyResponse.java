/*
 * Map-backed response built by deserializing a JSON object with Jackson, plus a helper that reads
 * ret and msg out of its nested base_resp object.
 */
package com.velvaro.socket.netty.response;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public final class CENettyResponse extends HashMap<Object, Object> implements Serializable{

    private static final long serialVersionUID = 7013117680581638898L;

    private CENettyResponse() {}

    public static CENettyResponse initWithJsonString(String jsonStr) {
        CENettyResponse response = new CENettyResponse();

        if(null != jsonStr) {
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                // If parsing throws, the empty instance created above is returned, and a null
                // string also yields an empty map.
                response = objectMapper.readValue(jsonStr, CENettyResponse.class);

            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    public BaseResponse getBaseResponse() {
        // Throws if base_resp, ret or msg is absent, because their values are dereferenced without
        // null checks.
        HashMap<Object, Object> data = (HashMap<Object, Object>)this.get("base_resp");
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setRet(Integer.valueOf(data.get("ret").toString()));
        baseResponse.setMsg(data.get("msg").toString());
        return baseResponse;
    }
}
