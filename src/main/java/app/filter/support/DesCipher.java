/*
 * Builds a pair of DES ciphers from one password and turns hex text back into decrypted strings.
 * decryptHex chains hexToBytes, decrypt and String construction, and returns null as soon as any
 * step fails.
 */
package app.filter.support;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 *  DES 加密算法的辅助类
 */
public class DesCipher 
{
	private Cipher encryptor;
	private Cipher decryptor;	
	
	private Key buildKey( byte[] password )
	{   
		try
        {
            // DES keys are 8 bytes. Longer passwords keep only their first 8 bytes, and shorter
            // ones are zero-padded: a 3-byte password fills key[0..2] and leaves key[3..7] at 0.
            byte[] key   = new byte[8];      // 取前8个字节
            for ( int i=0; i<password.length&&i<key.length; i++)
                key[i] = password[i];

            Key theKey  = new SecretKeySpec(key,"DES");
            return (theKey);     	
        }
        catch(Exception e)
        {
        	return null;
        }
    }
	
	// 解密数据
    public byte[] decrypt(byte[] data)
    {   
    	try
    	{
    		return decryptor.doFinal(data);
    	}
    	catch(Exception e)
    	{
    		return null;	
    	}       
    }

    // 默认密码
    public DesCipher()
    {
    	this("DES_KEY_PLACEHOLDER");
    }
    
    // 构造 Des 解密加密算法
    public DesCipher(String password)
    {
        // If any step here throws, the ciphers stay null and later decrypt calls return null
        // through their catch.
        try
        {
            Key key = buildKey( password.getBytes() );        

            encryptor = Cipher.getInstance("DES");        
            encryptor.init(Cipher.ENCRYPT_MODE, key);

            decryptor = Cipher.getInstance("DES");        
            decryptor.init(Cipher.DECRYPT_MODE, key);
        }
        catch(Exception e)
        {
        	
        }
    }

	// 解密十六进制字符串，如果密钥错误或不是合法的加密数据则返回null。
	public String decryptHex(String hex)
	{
		try
		{
			return new String( decrypt(hexToBytes(hex)) );
		}
		catch(Exception e)
		{
			return null;
		}
	}
    
    public static byte[] hexToBytes(String src) 
    {
    	try{
	        byte [] encrypted = src.getBytes();
	        
	        int len     = encrypted.length;    
	        byte[] out  = new byte[len/2];		
	        // Each two characters become one base-16 byte, so "0aFF" gives {10, -1}. Odd-length
	        // input makes the last read run past the end, and non-hex characters fail to parse;
	        // both return null.
	        for (int i=0; i<len; i+=2) 
	        	out[i/2] = (byte) Integer.parseInt( new String( encrypted,i,2),16);
	        	
	        return out;
    	}
    	catch(Exception e)
    	{
    		return null;
    	}
    }    
}
