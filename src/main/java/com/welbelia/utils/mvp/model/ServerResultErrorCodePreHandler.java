/*
 * Builds the function ModelSource runs on the raw reply before parsing; it checks the server's
 * StateCode/StateMsg envelope and throws unless the code is success.
 */
package com.welbelia.utils.mvp.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welbelia.utils.mvp.model.exception.ErrorCodeException;
import com.welbelia.utils.serverrequest.RequestStatus;

import rx.functions.Func1;

public class ServerResultErrorCodePreHandler {
    public static final int STATE_CODE_SUCCESS = 1001;

    /** Passes a reply whose StateCode is 1001 on unchanged; any other throws ErrorCodeException. */
    public static <T> Func1<String, String> createPreHandleErrorcodeFunc() {
        return new Func1<String, String>() {
            @Override
            public String call(String text) {
                // Text that is not a JSON object makes Gson throw here, which likewise errors the
                // Observable.
                JsonObject reply = new JsonParser().parse(text).getAsJsonObject();
                JsonElement code = reply.get("StateCode");
                JsonElement msg = reply.get("StateMsg");
                // A missing or null StateCode reads as 0 and so fails. For example,
                // {"StateCode":1002,"StateMsg":"x"} throws with 1002 and "x", and a missing
                // StateMsg becomes "".
                int stateCode = code == null || code.isJsonNull() ? 0 : code.getAsInt();
                if (stateCode != STATE_CODE_SUCCESS) {
                    throw new ErrorCodeException(new RequestStatus(stateCode, msg == null || msg.isJsonNull() ? "" : msg.getAsString()));
                }
                return text;
            }
        };
    }
}
