/*
 * Holds the service base URL, the API version and the API paths that ServiceHelper joins into
 * request URLs.
 */
package com.mineto.service;

public interface IConstant {
    static final String DEFAULT_CHARSET = "UTF-8";
    static final String SERVICE_URL = "https://ucenter.service.example/cgi";
    static final String SITE_URL = "http://site.example";
    static final String API_VERSION = "1.0.0";

    /**
     * ServiceHelper checks for this path to choose its encrypted request branch.
     */
    static final String API_CONFIG_INIT = "/ucenter/config/init";

    static final String API_USER_REGIST_OR_LOGIN = "/ucenter/user/registOrLogin";

    static final String API_ANALYSIS_COLLECT_PUT = "/analysis/collect/write";

    static final String API_USER_SSO_TO_SITE = "/ucenter/user/ssotoSite";
}
