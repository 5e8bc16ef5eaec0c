// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.z;

import com.badlogic.gdx.utils.JsonValue;

/** Parsed JSON value. */
public class p {
    public final JsonValue value;

    public p(JsonValue value) {
        this.value = value;
    }

    public String A(String name) {
        return value.getString(name);
    }

    public String B(String name, String defaultValue) {
        return value.getString(name, defaultValue);
    }
}
