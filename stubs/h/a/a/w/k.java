// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.w;

/** Rectangle: j x, k y, l width, m height. */
public class k {
    public float j;
    public float k;
    public float l;
    public float m;

    public k(float x, float y, float width, float height) {
        j = x;
        k = y;
        l = width;
        m = height;
    }
}
