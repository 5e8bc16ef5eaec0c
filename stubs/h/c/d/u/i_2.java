// Stand-in for Firebase remote config, which no registry here serves (see README): it holds no values.
package h.c.d.u;

import java.util.HashMap;
import java.util.Map;

import h.c.b.b.l.g_2;

public class i_2 {
    public static final i_2 instance = new i_2();

    public final Map<String, String> values = new HashMap<>();
    public j settings;

    public static i_2 d() {
        return instance;
    }

    /** The value of a key, or "". */
    public String f(String key) {
        return values.getOrDefault(key, "");
    }

    public void q(j settings) {
        this.settings = settings;
    }

    /** Fetches: the task completes at once. */
    public g_2<Boolean> c() {
        return g_2.success(true);
    }
}
