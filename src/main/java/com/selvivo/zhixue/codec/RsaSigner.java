/*
 * Signs a string with SHA1withRSA. Base64Util decodes the Base64 PKCS#8 key text, the "BC"
 * provider turns it into an RSA private key, and the UTF-8 bytes of the content are signed and
 * returned as Base64 text.
 */
package com.selvivo.zhixue.codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名
 */
public class RsaSigner {
    /**
     * RSA签名
     *
     * @param content    待签名数据
     * @param privateKey Base64编码的PKCS8私钥
     * @return 签名值
     */
    public static String sign(String content, String privateKey) {
        String charset = "UTF-8";
        String ret = null;
        try {
            String info = content;
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64Util.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA", "BC");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(info.getBytes(charset));
            byte[] signed = signature.sign();
            ret = Base64Util.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
