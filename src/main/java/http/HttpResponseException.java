/*
 * IOException that carries the HTTP status code and the request and response headers of a failed
 * response. The message embeds all three values. The constructor copies the header maps, so later
 * changes to the caller's maps do not alter the exception.
 */
package http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.StringUtils;

public class HttpResponseException extends IOException {

    public final int statusCode;
    public final Map<String, List<String>> requestHeaders;
    public final Map<String, List<String>> responseHeaders;

    public HttpResponseException(
        int statusCode,
        Map<String, List<String>> requestHeaders,
        Map<String, List<String>> responseHeaders){

        // The message is formatted from the caller's maps before they are copied; %d takes the
        // status code.
        super(StringUtils.format(
            "response code error: %d, \n request headers: %s \n response headers: %s",
            statusCode, requestHeaders, responseHeaders
        ));
        this.statusCode = statusCode;
        this.requestHeaders = copyHeaders(requestHeaders);
        this.responseHeaders = copyHeaders(responseHeaders);
    }

    public static Map<String, List<String>> copyHeaders(
        Map<String, List<String>> headers
    ) {
        Map<String, List<String>> copy = new HashMap<>();
        // Each value list is copied as well, so later changes to the caller's lists do not show
        // here; a null map fails at entrySet.
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /**
     * @return The status code of the response which triggered the exception.
     */
    public int getStatusCode() {
        return statusCode;
    }
}
