/*
 * Holds a public key string and a client id as initialization data, read and written through plain
 * getters and setters.
 */
package com.dranoza.ucenter.vo.resp;

/**
 * Description : 初始化数据
 */
public class InitResp {

    private String pubKey;
    private String clientId;

    public String getClientId() {
        return clientId = clientId;
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }
}
