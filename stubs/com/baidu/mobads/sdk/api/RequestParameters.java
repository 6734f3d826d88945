// Stand-in for the Baidu mobile ads SDK's request parameters (com.baidu.mobads.sdk.api.RequestParameters):
// made by its Builder and handed to an ad before load(); it carries no options here.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
