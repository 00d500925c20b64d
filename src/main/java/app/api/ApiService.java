/*
 * Declares the two calls ApiClient makes, each taking its url per call through @Url and returning
 * the body as an Observable String.
 */
package app.api;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<String> get(@Url String subUrl, @QueryMap Map<String, Object> parameters);

    @POST
    Observable<String> post(@Url String subUrl, @Body RequestBody body);
}
