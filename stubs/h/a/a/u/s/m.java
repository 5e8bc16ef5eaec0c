// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u.s;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Texture region. */
public class m extends TextureRegion {
    public m(Texture texture) {
        super(texture);
    }

    public m(TextureRegion region) {
        super(region);
    }

    public m(TextureRegion region, int x, int y, int width, int height) {
        super(region, x, y, width, height);
    }

    public int c() {
        return getRegionWidth();
    }

    public int b() {
        return getRegionHeight();
    }

    /** Splits into rows of tiles of the given size. */
    public m[][] o(int tileWidth, int tileHeight) {
        TextureRegion[][] tiles = split(tileWidth, tileHeight);
        m[][] result = new m[tiles.length][];
        for (int row = 0; row < tiles.length; row++) {
            result[row] = new m[tiles[row].length];
            for (int col = 0; col < tiles[row].length; col++)
                result[row][col] = new m(tiles[row][col]);
        }
        return result;
    }
}
