/*
 * Lets Retrofit send String values as text/plain request bodies and read response bodies back as
 * Strings. For any other type both methods return null, so Retrofit asks the next factory in its
 * list.
 */
package app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description plain text converter factory
 */

public class PlainTextConverterFactory extends Converter.Factory {

    public static final MediaType mediaType = MediaType.get("text/plain");

    public static MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)){
            return new Converter<String, RequestBody>() {

                @Override
                public RequestBody convert(String value) throws IOException {
                    // The media type has no charset, so OkHttp encodes the String as UTF-8.
                    return RequestBody.create(getMediaType(),value);
                }
            };
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, String> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory and closes it, decoding with the
                    // response's declared charset or UTF-8.
                    return value.string();
                }
            };
        }
        return null;
    }
}
