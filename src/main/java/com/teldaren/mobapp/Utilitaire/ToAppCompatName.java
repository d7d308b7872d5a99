/*
 * Hashes the app's package name and, when the result differs from one fixed digest, throws an
 * unchecked exception with an empty message, which stops the caller. Open sets the static context
 * that packageSignatureHash reads, so Open must run first.
 */
package com.teldaren.mobapp.Utilitaire;

import android.content.Context;

import java.security.MessageDigest;

public class ToAppCompatName
{

    static Context context;

    public static void Open(Context context)
    {
        ToAppCompatName.context = context;
        if (!packageSignatureHash().equals("3efa3c5203d65ad4ed189dd98fb0903cfb139a80"))
        {
            throw new RuntimeException("");
        }
    }

    private static String toHex(byte[] bytes)
    {
        StringBuilder buff = new StringBuilder();
        for (byte b : bytes)
        {
            int val = b;
            // Masking removes sign extension, so byte -1 prints as ff, and values below 16 get a
            // leading zero, so 10 prints as 0a.
            val = val & 0xff;
            if (val < 0x10) buff.append("0");
            buff.append(Integer.toHexString(val));
        }
        return buff.toString();
    }

    // SHA-1 of the application's package name, as lowercase hex
    public static String packageSignatureHash()
    {

        byte[] a = null;

        try
        {
            String s = context.getApplicationContext().getPackageName();
            MessageDigest m;
            m = MessageDigest.getInstance("SHA-1");
            byte[] bytes = s.getBytes("iso-8859-1");
            m.update(bytes, 0, bytes.length);
            a = m.digest();
        }
        catch (Exception e)
        {

        }

        return toHex(a);
    }


}
