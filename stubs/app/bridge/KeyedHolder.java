/*
 * Stand-in for a shrinker-merged library class: Lottie's network cache (a folder given as target, where a
 * download is written under a temp name first), TrueTime's request function, and a Play Core module
 * holder (target: a ContextHolder).
 */
package app.bridge;

import app.function.Transformer;
import io.reactivex.internal.operators.flowable.FlowableEmpty;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class KeyedHolder implements Transformer {
    public final int kind;
    public Object target;

    public KeyedHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The file name of a url in the cache; a temp name ends in ".temp". */
    public static String cacheFileName(String url, FileExtension type, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + type.extension + (temp ? ".temp" : "");
    }

    public File cacheDir() {
        File dir = (File) target;
        dir.mkdirs();
        return dir;
    }

    /** As TrueTime's time request of a server: no server is reached here, so it yields no sample. */
    @Override
    public Object apply(Object host) {
        return FlowableEmpty.INSTANCE;
    }

    /** Copies the stream into the temp file of the url. */
    public File writeTempFile(String url, InputStream stream, FileExtension type) throws IOException {
        File file = new File(cacheDir(), cacheFileName(url, type, true));
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
