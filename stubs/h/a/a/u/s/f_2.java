// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u.s;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import h.a.a.z.a;

/** Particle effect: its list of emitters, each a libGDX emitter that every call is handed on to. */
public class f_2 {
    public a<g_2> emitters = new a<>();

    /** The emitters of an effect that libGDX loaded. */
    public f_2(ParticleEffect effect) {
        for (ParticleEmitter emitter : effect.getEmitters())
            emitters.a(new g_2(emitter));
    }

    public f_2(f_2 template) {
        for (g_2 emitter : template.emitters)
            emitters.a(new g_2(emitter));
    }

    public a<g_2> m() {
        return emitters;
    }

    public void X(float x, float y) {
        for (g_2 emitter : emitters) emitter.setPosition(x, y);
    }

    public void U(float scale) {
        for (g_2 emitter : emitters) {
            emitter.scaleSize(scale);
            emitter.scaleMotion(scale);
        }
    }

    public void S() {
        for (g_2 emitter : emitters) emitter.start();
    }

    public void Y(float delta) {
        for (g_2 emitter : emitters) emitter.update(delta);
    }

    public boolean n() {
        for (g_2 emitter : emitters)
            if (!emitter.isComplete()) return false;
        return true;
    }

    /** Stops emitting, so the effect completes once its particles are gone. */
    public void W(int unused) {
        for (g_2 emitter : emitters) emitter.allowCompletion();
    }

    public void a() {
        for (g_2 emitter : emitters) emitter.reset();
    }

    public void k(h.a.a.u.s.a batch) {
        for (g_2 emitter : emitters) emitter.draw(batch);
    }
}
