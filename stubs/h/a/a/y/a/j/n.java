// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.j;

/** Scales the actor to a size. */
public class n extends p {
    public float startX, startY, endX, endY;

    @Override
    protected void begin() {
        startX = target().getScaleX();
        startY = target().getScaleY();
    }

    @Override
    public void m(float percent) {
        target().setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
