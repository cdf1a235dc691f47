/*
 * Decodes Base64 bytes with Android's decoder and the NO_WRAP flag.
 */
package com.dranoza.common.util;

public class Base64 {

	public static byte[] decodeBase64(byte[] data) {
		return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
	}
}
