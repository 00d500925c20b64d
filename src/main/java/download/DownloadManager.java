/*
 * Streams a url's body into a file on OkHttp's background threads and reports progress, success or
 * failure to a listener. Every listener call is posted to a main-looper handler, so the listener
 * never runs on the network thread. Bytes go to destPath plus ".part" and are renamed onto
 * destPath only after the whole body is copied.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file over OkHttp. The file is written under a temporary name and renamed
 * when complete, so a broken download never looks cached.
 */
public final class DownloadManager {
    /**
     * One shared client and handler for the whole app, reached through getInstance.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String tag, String url, String destPath, DownloadListener.Callback callback) {
        final Request request;
        try {
            // A malformed url makes the builder throw. The failure is posted instead of thrown, so
            // the caller hears of it through the listener, as with network errors.
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (RuntimeException e) {
            mainHandler.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException and takes the same
                    // failure path, e.g. a 404 reports "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dest = new File(destPath);
                    File parent = dest.getParentFile();
                    // Missing parent directories are created first. A path with no parent skips
                    // this step.
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    File temp = new File(destPath + ".part");
                    // OkHttp gives -1 when the length is unknown, and that value reaches
                    // onProgress unchanged.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The loop variable is copied because the posted lambda needs an
                            // effectively final value. One progress post follows every read, so a
                            // 20000-byte body read at most 8192 bytes at a time posts at least
                            // three times.
                            final long progress = done;
                            mainHandler.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    // The rename runs only after the inner try has closed both streams, so
                    // destPath never holds a partly written file.
                    if (!temp.renameTo(dest)) {
                        temp.delete();
                        throw new IOException("cannot write " + destPath);
                    }
                    mainHandler.post(callback::onSuccess);
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
