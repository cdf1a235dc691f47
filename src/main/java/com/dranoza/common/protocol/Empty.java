/*
 * Stateless serializable type; INSTANCE gives callers one shared object instead of new ones.
 */
package com.dranoza.common.protocol;

import java.io.Serializable;

public class Empty implements Serializable {

    public final static Empty INSTANCE = new Empty();
    
}
