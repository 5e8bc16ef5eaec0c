// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.w;

import com.badlogic.gdx.math.Interpolation;

/** Easing curve: d moves, p pops in, s shows a popup. */
public class e_2 {
    public static final e_2 d = new e_2(Interpolation.pow2Out);
    public static final e_2 p = new e_2(Interpolation.swingOut);
    public static final e_2 s = new e_2(Interpolation.fade);

    public final Interpolation curve;

    public e_2(Interpolation curve) {
        this.curve = curve;
    }

    public float a(float percent) {
        return curve.apply(percent);
    }
}
