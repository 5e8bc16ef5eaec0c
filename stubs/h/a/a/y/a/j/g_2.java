// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.j;

/** Moves the actor's point at an alignment to a position. */
public class g_2 extends p {
    public float startX, startY, endX, endY;
    public int align;

    @Override
    protected void begin() {
        startX = target().L(align);
        startY = target().N(align);
    }

    @Override
    public void m(float percent) {
        target().m0(startX + (endX - startX) * percent, startY + (endY - startY) * percent, align);
    }
}
