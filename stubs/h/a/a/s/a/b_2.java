// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.s.a;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/** Android application configuration. */
public class b_2 extends AndroidApplicationConfiguration {
}
