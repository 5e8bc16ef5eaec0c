// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

import java.util.function.Supplier;

import h.a.a.y.a.b_2;

/** Label: its text, drawn centred in its bounds with the current font, scaled. */
public class g_2 extends b_2 {
    /** The font labels draw with, handed in by the game's UI. */
    public static Supplier<BitmapFont> font;

    public String text = "";
    public float fontScale = 1;

    public void K0(String text) {
        this.text = text;
    }

    public void L0(int number) {
        K0(String.valueOf(number));
    }

    public void H0(float scale) {
        fontScale = scale;
    }

    @Override
    public void s(h.a.a.u.s.a batch, float parentAlpha) {
        BitmapFont f = font == null ? null : font.get();
        if (f == null || fontScale == 0) return;
        Color c = getColor();
        f.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        f.getData().setScale(fontScale);
        f.draw(batch, text, getX(), getY() + (getHeight() + f.getCapHeight()) / 2, getWidth(), Align.center, false);
    }
}
