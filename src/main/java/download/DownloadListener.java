/*
 * Declares the callbacks a download reports to: success, bytes done against the total, or a
 * failure message.
 */
package download;

public interface DownloadListener {

    /**
     * Called on the main thread.
     */
    interface Callback {
        void onSuccess();

        void onProgress(long progress, long total);

        void onFailure(String message);
    }
}
