// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.w;

/** 2D vector: j is x, k is y. */
public class l {
    public float j;
    public float k;

    public l() { }

    public l(float x, float y) {
        j = x;
        k = y;
    }

    public l(l other) {
        this(other.j, other.k);
    }

    public l a(float x, float y) {
        j += x;
        k += y;
        return this;
    }

    public l b(l other) {
        return a(other.j, other.k);
    }

    public l g(l other) {
        return a(-other.j, -other.k);
    }

    public l e(float x, float y) {
        j = x;
        k = y;
        return this;
    }
}
