package app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import lb.e_2;
import lb.n_2;

import pa.b0_2;
import pa.d0_2;
import pa.v_2;

/**
 * @Description plain text converter factory
 */

public class PlainTextConverterFactory extends e_2.a_2 {

    /**
     * This one media type is shared by every request body the factory builds.
     */
    public static final v_2 mediaType = v_2.d("text/plain");

    public static v_2 getMediaType() {
        return mediaType;
    }

    @Override
    public e_2<?, b0_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, n_2 retrofit) {
        // Only String values get a request converter. Every other type gets null.
        if (String.class.equals(type)){
            return new e_2<String, b0_2>() {

                @Override
                public b0_2 a(String value) throws IOException {
                    // Every String is sent with the text/plain media type.
                    return b0_2.d(getMediaType(),value);
                }
            };
        }
        return null;
    }

    @Override
    public e_2<d0_2, String> b(Type type, Annotation[] annotations, n_2 retrofit) {
        // Responses get a converter only when the declared type is String. Otherwise the result is
        // null.
        if (String.class.equals(type)) {
            return new e_2<d0_2, String>() {
                @Override
                public String a(d0_2 value) throws IOException {
                    return value.F();
                }
            };
        }
        return null;
    }
}
