/*
 * Derives an hour-scoped token by hashing a fixed key, a dash and the current local date and hour
 * with MD5 into lowercase hex. The format stops at the hour, so every call within the same clock
 * hour yields the same token, and it changes at each hour boundary.
 */
package com.huawei.base.util;

import android.text.TextUtils;

import com.lordaren.mvvmbase.utils.KLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * describe: AccessToken
 */

public class AccessTokenUitl {

    public static String getAccessToken() {

        String key = "ACCESS_KEY_PLACEHOLDER" + "-";
        // The default time zone applies, so devices in different zones produce different tokens
        // for the same instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH");
        Date date = new Date(System.currentTimeMillis());
        String keyByTime = key + format.format(date);
        KLog.d("");
        return getMD5(keyByTime);
    }

    /**
     * Returns an empty string for null or empty input and also when MD5 or UTF-8 is unavailable,
     * so an empty result does not show which case occurred.
     */
    public static String getMD5(String src) {

        if (TextUtils.isEmpty(src)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(src.getBytes("UTF-8"));
            byte[] byteArray = messageDigest.digest();
            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                // Each byte is masked to 0..255 and written as two hex digits, with a leading zero
                // below 16 (0x0A gives "0a"), so a successful hash is 32 characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    strBuf.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
            KLog.d("strBuf.toString(): " + strBuf.toString());
            return strBuf.toString();
        } catch (NoSuchAlgorithmException e) {

        } catch (UnsupportedEncodingException e) {
        }
        return "";
    }
}
