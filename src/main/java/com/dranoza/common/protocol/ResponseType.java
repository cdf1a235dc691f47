/*
 * String constants for the Response-Type header and its two values; the private constructor
 * prevents instances.
 */
package com.dranoza.common.protocol;

public class ResponseType {
    
    private ResponseType(){
        // static constants;
    }
    
    public static String HEADER_FIELD = "Response-Type";

    public static String PAGE = "page";             // 表示返回页面

    public static String WRAPPER = "wrapper";       // 表示使用封装响应 
}
