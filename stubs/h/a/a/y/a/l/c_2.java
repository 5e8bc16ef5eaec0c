// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.l;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import h.a.a.y.a.f_2;

/** Input listener: i touch down, j dragged, k up, in the listener actor's coordinates. */
public class c_2 extends InputListener {
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    public void j(f_2 event, float x, float y, int pointer) { }

    public void k(f_2 event, float x, float y, int pointer, int button) { }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return i(new f_2(event), x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        j(new f_2(event), x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        k(new f_2(event), x, y, pointer, button);
    }
}
