/*
 * Stand-in for Lottie's LottieCompositionFactory: no animation engine here, so a composition is its parsed JSON
 * document. fromJsonInputStreamSync reads a JSON stream, fromZipStreamSync the first .json entry of a zip stream.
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

/**
 * Parses an animation stream only into a JSONObject, not an animation composition, and ignores
 * cacheKey, under which Lottie caches the result.
 */
public final class LottieCompositionFactory {

    private LottieCompositionFactory() {
    }

    public static LottieResult<JSONObject> fromJsonInputStreamSync(InputStream stream, String cacheKey) {
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new LottieResult<>(new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())), null);
        } catch (Exception e) {
            return new LottieResult<>(null, e);
        }
    }

    public static LottieResult<JSONObject> fromZipStreamSync(Context context, ZipInputStream stream, String cacheKey) {
        try {
            for (ZipEntry entry; (entry = stream.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".json")) {
                    return fromJsonInputStreamSync(stream, cacheKey);
                }
            }
            stream.close();
            return new LottieResult<>(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (IOException e) {
            return new LottieResult<>(null, e);
        }
    }
}
