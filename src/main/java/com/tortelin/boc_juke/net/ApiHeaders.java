/*
 * Keeps a session cookie for an OkHttp client. It stores the Set-Cookie value from each response
 * and sends that stored value back as a Cookie header on later requests.
 */
package com.tortelin.boc_juke.net;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ApiHeaders implements Interceptor {
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * After this, requests go out with no Cookie header until a response sets a new value.
     */
    public void clearSessionId() {
        sessionId = null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mRequest = chain.request();
        Response mResponse;
        if (sessionId != null) {
            Request request = mRequest.newBuilder()
                    .addHeader("Cookie", sessionId)
                    .build();
            mResponse = chain.proceed(request);
        } else {
            mResponse = chain.proceed(mRequest);
        }
        // Only a response carrying Set-Cookie replaces the stored value. OkHttp returns the last
        // one when several arrive, and responses without it keep the old cookie.
        if (mResponse.headers().get("Set-Cookie") != null) {
            setSessionId(mResponse.headers().get("Set-Cookie"));
        }
        return mResponse;
    }
}
