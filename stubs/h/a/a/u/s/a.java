// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u.s;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** The sprite batch that actors draw with. */
public class a extends SpriteBatch {
}
