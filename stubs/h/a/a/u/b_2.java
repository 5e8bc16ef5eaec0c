// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u;

/** Colour: a red, b green, c blue, d alpha. */
public class b_2 {
    public static final b_2 e = new b_2(1, 1, 1, 1);
    public static final b_2 g = new b_2(0.5f, 0.5f, 0.5f, 1);
    public static final b_2 i = new b_2(0, 0, 0, 1);

    public float a, b, c, d;

    public b_2(float r, float g, float b, float alpha) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = alpha;
    }

    public void set(b_2 other) {
        a = other.a;
        b = other.b;
        c = other.c;
        d = other.d;
    }
}
