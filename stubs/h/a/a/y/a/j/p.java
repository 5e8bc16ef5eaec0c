// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.j;

import h.a.a.w.e_2;

/** Timed action: k(duration), l(easing, null is linear), m(eased percent from 0 to 1) each frame. */
public abstract class p extends h.a.a.y.a.a {
    public float duration, time;
    public e_2 easing;
    public boolean began;

    public void k(float duration) {
        this.duration = duration;
    }

    public void l(e_2 easing) {
        this.easing = easing;
    }

    /** Called on the first frame, before the first m. */
    protected void begin() { }

    public abstract void m(float percent);

    @Override
    public boolean b(float delta) {
        if (!began) {
            began = true;
            begin();
        }
        time += delta;
        boolean done = time >= duration;
        float percent = done ? 1 : time / duration;
        m(easing == null ? percent : easing.a(percent));
        return done;
    }

    @Override
    public void restart() {
        time = 0;
        began = false;
    }

    protected h.a.a.y.a.b_2 target() {
        return getActor();
    }
}
