package app.api;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import lb.n_2;

import mb.h_2;

import pa.a0_2;
import pa.c0_2;
import pa.q_2;
import pa.u_2;
import pa.x_2;

/**
 * Builds services and sends GET or POST calls whose responses come back as String.
 */
public class ApiClient {

    /**
     * The returned service always points at the fixed base URL set below.
     */
    public static n_2 createService(String baseUrl, boolean isGsonFormat){

        x_2.b_2 okBuilder = new x_2.b_2();
        // The interceptor forwards a request rebuilt from the original's own f() and a() values
        // through chain.b.
        okBuilder.a(new u_2() {
            @Override
            public c0_2 a(u_2.a_2 chain) throws IOException {
                a0_2 originalRequest = chain.e();
                a0_2.a_2 builder = chain.e().g();
                a0_2 request = builder.i(originalRequest.f(), originalRequest.a()).b();
                return chain.b(request);
            }
        });

        n_2.b_2 builder = new n_2.b_2();
        builder.g(okBuilder.c());
        // request() always passes false, so its calls go through PlainTextConverterFactory.
        if (isGsonFormat){
            builder.b(nb.a_2.d())
                    .a(h_2.d());
        } else  {
            builder.b(new PlainTextConverterFactory())
                    .a(h_2.d());
        }
        builder.c("https://api.example/");
        return builder.e();

    }

    public static r8.h_2<String> request(HttpMethod method, String relativeUrl, Map<String, String> parameters) {
        // TextUtils.isEmpty is true for null as well as "", so both are rejected before any
        // service is built.
        if (TextUtils.isEmpty(relativeUrl)) {
            throw new NullPointerException("ProxyApiProxy parameter Null,method = " + method + ", relativeUrl = " + relativeUrl);
        }

        ApiService service = createService(relativeUrl, false).d(ApiService.class);

        if (method == HttpMethod.GET){
            // The input is copied because a Map<String, String> cannot be passed where Map<String,
            // Object> is expected. A null input becomes an empty map.
            Map<String ,Object> getParams = parameters == null ? new HashMap<>() : new HashMap<>(parameters);
            return service.get(relativeUrl,getParams)
                    .D(l9.a_2.b());
        } else if (method == HttpMethod.POST){
            q_2.a_2 bodyBuilder = new q_2.a_2();
            try {
                // With null parameters the POST body is built with no entries.
                if (parameters != null) {
                    Set<Map.Entry<String, String>> set = parameters.entrySet();
                    Iterator<Map.Entry<String, String>> it = set.iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        bodyBuilder.a(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            return service.post(relativeUrl,bodyBuilder.c())
                    .D(l9.a_2.b());

        } else {
            // Any other method, including null, is not thrown. It is returned through r8.h_2.f
            // with a "MethodType wrong" Throwable.
            return r8.h_2.f(new Throwable("MethodType wrong"));
        }

    }

}
