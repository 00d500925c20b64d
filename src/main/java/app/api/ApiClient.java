/*
 * Builds Retrofit services over a new OkHttp client and sends GET or POST calls whose response
 * body comes back as an Observable String. request checks the url and creates an ApiService with
 * the plain-text converter. It then sends the parameters as a query map for GET or as a form body
 * for POST, subscribing on the io scheduler. The interceptor reads the base address setting on
 * every call, so a changed preference takes effect on later requests without building a new
 * client.
 */
package app.api;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.SPUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Setting (preferences SETTINGS_NAME, key KEY_BASE_URL) with a base address such as
     * "http://127.0.0.1:8080/": when set, every call goes to its scheme, host and port instead of
     * the host written in the caller's url. Unset, the caller's host is used.
     */
    public static final String SETTINGS_NAME = "api";
    public static final String KEY_BASE_URL = "base_url";

    /**
     * Returns null when the preference is missing or empty, and HttpUrl.parse also returns null
     * for a string it cannot parse, so in both cases the caller's own host is kept.
     */
    public static HttpUrl getBaseUrlSetting() {
        String baseUrl = SPUtils.getInstance(SETTINGS_NAME).getString(KEY_BASE_URL, "");
        return TextUtils.isEmpty(baseUrl) ? null : HttpUrl.parse(baseUrl);
    }

    public static Retrofit createService(String baseUrl, boolean isGsonFormat){

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // The interceptor forwards a request rebuilt from the original's own method() and body()
        // through chain.proceed, sent to the base address setting when one is set.
        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = chain.request().newBuilder();
                HttpUrl base = getBaseUrlSetting();
                if (base != null) {
                    builder.url(originalRequest.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build());
                }
                Request request = builder.method(originalRequest.method(), originalRequest.body()).build();
                return chain.proceed(request);
            }
        });

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okBuilder.build());
        // With Gson, JSON bodies are mapped to objects; the plain-text factory handles only
        // String. Both branches register the RxJava2 adapter so service methods can return
        // Observable.
        if (isGsonFormat){
            builder.addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        } else  {
            builder.addConverterFactory(new PlainTextConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        // Retrofit needs a base url to build. A relative @Url such as "v1/items" resolves against
        // it, while an absolute @Url replaces it, before the interceptor rewrites the host.
        builder.baseUrl("https://api.example/");
        return builder.build();

    }

    /**
     * Throws NullPointerException at once for a null or empty relativeUrl. The returned Observable
     * is cold, so nothing is sent until it is subscribed, and network failures arrive through
     * onError.
     */
    public static Observable<String> request(HttpMethod method, String relativeUrl, Map<String, String> parameters) {
        if (TextUtils.isEmpty(relativeUrl)) {
            throw new NullPointerException("ProxyApiProxy parameter Null,method = " + method + ", relativeUrl = " + relativeUrl);
        }

        ApiService service = createService(relativeUrl, false).create(ApiService.class);

        if (method == HttpMethod.GET){
            // The copy widens the values to Object to match the service's QueryMap, and a null map
            // becomes an empty one, so no query is added.
            Map<String ,Object> getParams = parameters == null ? new HashMap<>() : new HashMap<>(parameters);
            return service.get(relativeUrl,getParams)
                    .subscribeOn(Schedulers.io());
        } else if (method == HttpMethod.POST){
            // POST sends the parameters form-encoded, and null parameters give an empty form. Any
            // exception while adding entries is caught and printed, and the body goes out with the
            // entries added before the failure.
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            try {
                if (parameters != null) {
                    Set<Map.Entry<String, String>> set = parameters.entrySet();
                    Iterator<Map.Entry<String, String>> it = set.iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        bodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            return service.post(relativeUrl,bodyBuilder.build())
                    .subscribeOn(Schedulers.io());

        } else {
            // Any other method, including null, is not thrown. It is returned through Observable.error
            // with a "MethodType wrong" Throwable.
            return Observable.error(new Throwable("MethodType wrong"));
        }

    }

}
