// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.w;

import com.badlogic.gdx.math.MathUtils;

/** Random numbers, both ends included. */
public class f_2 {
    public static float k(float min, float max) {
        return MathUtils.random(min, max);
    }

    public static int l(int min, int max) {
        return MathUtils.random(min, max);
    }
}
