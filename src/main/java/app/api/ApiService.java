package app.api;

import java.util.Map;

import ob.f_2;
import ob.o_2;
import ob.u_2;
import ob.x_2;

import pa.b0_2;

/**
 * Each call receives its path per request, and results are typed String.
 */
public interface ApiService {

    @f_2
    r8.h_2<String> get(@x_2 String subUrl, @u_2 Map<String, Object> parameters);

    @o_2
    r8.h_2<String> post(@x_2 String subUrl, @ob.a_2 b0_2 body);
}
