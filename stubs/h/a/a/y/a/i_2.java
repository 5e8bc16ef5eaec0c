// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Whether an actor takes touches. */
public enum i_2 {
    enabled(Touchable.enabled), disabled(Touchable.disabled);

    public final Touchable touchable;

    i_2(Touchable touchable) {
        this.touchable = touchable;
    }
}
