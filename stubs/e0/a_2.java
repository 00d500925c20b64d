// Stand-in for the ARouter router (not served), under the name called: maps route paths to activity classes.
package e0;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** Route path -> activity class name (by name, so the target may live in any module). */
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/Matting/Matting", "com.ixnoria.cut.biz.matting.matting.activity.MattingActivity");
    }

    private a_2() {
    }

    /** init(Application): the route table is fixed, so there is nothing to set up. */
    public static void d(Application app) {
    }

    /** getInstance() */
    public static a_2 c() {
        return INSTANCE;
    }

    /** build(path): a postcard for the route, or null for an unknown path. */
    public z.a_2 a(String path) {
        String className = ROUTES.get(path);
        return className == null ? null : new z.a_2(className);
    }
}
