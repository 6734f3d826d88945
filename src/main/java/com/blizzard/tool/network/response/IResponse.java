package com.blizzard.tool.network.response;

/** Answer of a request to the product's server: the parsed answer, or a failure code and message. */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
