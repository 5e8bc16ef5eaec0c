// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a;

import com.badlogic.gdx.Gdx;

/** The GL handle. */
public class i_2 {
    public static final i_2 f = new i_2();

    /** Clears the buffers named by the mask. */
    public void j0(int mask) {
        Gdx.gl.glClear(mask);
    }
}
