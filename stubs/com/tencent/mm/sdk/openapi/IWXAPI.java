/*
 * Part of the WeChat SDK stand-in (README).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
