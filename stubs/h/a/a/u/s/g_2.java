// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u.s;

import h.a.a.z.a;

/** Particle emitter: its sprites and its x and y offsets. */
public class g_2 {
    public static class Value {
        public float value;

        public void h(float value) {
            this.value = value;
        }
    }

    public Value xOffset = new Value(), yOffset = new Value();
    public a<j> sprites = new a<>();

    public g_2() { }

    public g_2(g_2 other) {
        xOffset.h(other.xOffset.value);
        yOffset.h(other.yOffset.value);
        sprites.addAll(other.sprites);
    }

    public void I(a<j> sprites) {
        this.sprites = sprites;
    }

    public Value k() {
        return xOffset;
    }

    public Value n() {
        return yOffset;
    }
}
