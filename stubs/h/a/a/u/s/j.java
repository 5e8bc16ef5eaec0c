// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u.s;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Sprite made from a region. */
public class j extends Sprite {
    public j(TextureRegion region) {
        super(region);
    }
}
