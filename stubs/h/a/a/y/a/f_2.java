// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Input event. */
public class f_2 {
    public final InputEvent event;

    public f_2(InputEvent event) {
        this.event = event;
    }
}
