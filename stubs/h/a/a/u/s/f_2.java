// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u.s;

import h.a.a.z.a;

/** Particle effect: runs for its life, then reports complete. It draws nothing. */
public class f_2 {
    public float life;
    public float elapsed;
    public boolean running;
    public float x, y, scale = 1;
    public a<g_2> emitters = new a<>();

    public f_2(float life) {
        this.life = life;
        emitters.a(new g_2());
    }

    public f_2(f_2 template) {
        life = template.life;
        for (g_2 emitter : template.emitters)
            emitters.a(new g_2(emitter));
    }

    public a<g_2> m() {
        return emitters;
    }

    public void X(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void U(float scale) {
        this.scale = scale;
    }

    public void S() {
        elapsed = 0;
        running = true;
    }

    public void Y(float delta) {
        if (running) elapsed += delta;
    }

    public boolean n() {
        return running && elapsed >= life;
    }

    /** Stops emitting, so the effect completes now. */
    public void W(int unused) {
        life = elapsed;
    }

    public void a() {
        elapsed = 0;
        running = false;
    }

    public void k(h.a.a.u.s.a batch) {
    }
}
