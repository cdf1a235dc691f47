package com.mineto.service;

/**
 * 异步回调接口
 */
public interface ICallback<T> {
    /**
     * 成功方法。
     */
    void onSuccess(T data);

    /**
     * 失败方法。
     */
    void onFailure(T data);
}
