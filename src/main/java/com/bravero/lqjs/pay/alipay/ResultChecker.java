/*
 * Verifies an Alipay result string. It cuts out the signed text that lies between result={ and
 * &sign_type=, and takes the signature between &sign=" and the next quote. It then checks that
 * signature with SHA1WithRSA against a Base64 X.509 public key. checkSign returns one of three
 * codes, so a caller can tell a result with nothing to check from one whose signature does not
 * match.
 */
package com.bravero.lqjs.pay.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the RSA signature of an Alipay result string
 * (resultStatus={..};memo={..};result={content&sign_type="RSA"&sign="..."}) with Alipay's
 * public key.
 */
public class ResultChecker {
    public static final int RESULT_CHECK_SIGN_SUCCEED = 0;
    public static final int RESULT_CHECK_SIGN_FAILED = 1;
    /**
     * The result carries no signed content (e.g. a cancelled payment).
     */
    public static final int RESULT_INVALID_PARAM = 2;

    private final String content;

    public ResultChecker(String content) {
        this.content = content;
    }

    public int checkSign(String publicKey) {
        // A null content makes all three positions -1, so it is reported as invalid input instead
        // of throwing.
        int start = content == null ? -1 : content.indexOf("result={");
        int signTypeAt = content == null ? -1 : content.indexOf("&sign_type=");
        int signAt = content == null ? -1 : content.indexOf("&sign=\"");
        if (start < 0 || signTypeAt < 0 || signAt < 0) {
            return RESULT_INVALID_PARAM;
        }
        // For example, with result={a=1&sign_type="RSA"&sign="xyz"}, the signed text is a=1 and
        // the signature cut out below is xyz.
        String signed = content.substring(start + "result={".length(), signTypeAt);
        int signEnd = content.indexOf('"', signAt + "&sign=\"".length());
        // A missing closing quote or a null key counts as a failed check, not as invalid input.
        if (signEnd < 0 || publicKey == null) {
            return RESULT_CHECK_SIGN_FAILED;
        }
        String sign = content.substring(signAt + "&sign=\"".length(), signEnd);
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(key);
            signature.update(signed.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
        } catch (Exception e) {
            // Any bad key, unknown algorithm, Base64 or encoding error ends here, and each one is
            // reported as a failed check.
            e.printStackTrace();
            return RESULT_CHECK_SIGN_FAILED;
        }
    }
}
