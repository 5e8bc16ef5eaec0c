// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.u.s;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

import h.a.a.z.a;

/** Particle emitter: a libGDX emitter, with its sprites and its x and y offsets. */
public class g_2 extends ParticleEmitter {
    /** A value that h sets. */
    public interface Value {
        void h(float value);
    }

    public g_2(ParticleEmitter emitter) {
        super(emitter);
    }

    public void I(a<j> sprites) {
        setSprites(new Array<Sprite>(sprites));
    }

    public Value k() {
        return getXOffsetValue()::setLow;
    }

    public Value n() {
        return getYOffsetValue()::setLow;
    }
}
