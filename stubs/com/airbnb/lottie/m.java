/*
 * Stand-in for Lottie's composition factory: no animation engine here, so a composition is its parsed JSON
 * document. c reads a JSON stream, f the first .json entry of a zip stream.
 */
package com.airbnb.lottie;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class m {

    private m() {
    }

    public static z_2<JSONObject> c(String cacheKey, InputStream stream) {
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new z_2<>(new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())), null);
        } catch (Exception e) {
            return new z_2<>(null, e);
        }
    }

    public static z_2<JSONObject> f(Context context, ZipInputStream stream, String cacheKey) {
        try {
            for (ZipEntry entry; (entry = stream.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".json")) {
                    return c(cacheKey, stream);
                }
            }
            stream.close();
            return new z_2<>(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (IOException e) {
            return new z_2<>(null, e);
        }
    }
}
