/*
 * Reads an asset in 8 KB chunks into memory and decodes it as UTF-8 only once at the end. A
 * multi-byte character split across two chunks is therefore still decoded correctly.
 */
package com.u8e.ejg.pgu.uitls;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Json {

    /**
     * The whole asset as UTF-8 text; "" when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
