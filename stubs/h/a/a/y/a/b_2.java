// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import h.a.a.w.l;
import h.a.a.y.a.l.c_2;

/**
 * Actor. It is a libGDX group, so that hit testing, touch focus, transforms and drawing of
 * children are libGDX's; its colour is its own and is handed on when drawing. A pool that
 * takes it back resets it.
 */
public class b_2 extends Group implements Pool.Poolable {
    public final h.a.a.u.b_2 colour = new h.a.a.u.b_2(1, 1, 1, 1);
    public final Array<a> actions = new Array<>();

    public b_2() {
        setTransform(false);
    }

    public float K() { return getX(); }

    public float M() { return getY(); }

    public float J() { return getWidth(); }

    public float y() { return getHeight(); }

    public float L(int align) { return getX(align); }

    public float N(int align) { return getY(align); }

    public void l0(float x, float y) { setPosition(x, y); }

    public void m0(float x, float y, int align) { setPosition(x, y, align); }

    /** Sets the actor's own size, whatever a subclass's setSize does. */
    public void q0(float width, float height) { super.setSize(width, height); }

    public void o0(float scale) { setScale(scale); }

    public float F() { return getScaleX(); }

    public void j0(int align) { setOrigin(align); }

    public h.a.a.u.b_2 w() { return colour; }

    public void g0(h.a.a.u.b_2 colour) { this.colour.set(colour); }

    public void t0(boolean visible) { setVisible(visible); }

    public e_2 D() { return (e_2) getParent(); }

    public boolean P() { return hasParent(); }

    /** Removes the actor from its parent; answers whether it had one. */
    public boolean b0() {
        return getParent() != null && getParent().removeActor(this);
    }

    public void z0() { toFront(); }

    public void y0() { toBack(); }

    public void s0(i_2 touchable) { setTouchable(touchable.touchable); }

    public boolean S() { return getTouchable() == Touchable.enabled; }

    public void m(c_2 listener) { addListener(listener); }

    public void p() { clearListeners(); }

    /** Local to parent coordinates, in place. */
    public l W(l point) {
        Vector2 v = localToParentCoordinates(new Vector2(point.j, point.k));
        return point.e(v.x, v.y);
    }

    public void k(a action) {
        action.setActor(this);
        actions.add(action);
    }

    public void c0(a action) {
        if (actions.removeValue(action, true)) action.setActor(null);
    }

    public void o() {
        for (a action : actions) action.setActor(null);
        actions.clear();
    }

    @Override
    public boolean hasActions() {
        return actions.size > 0;
    }

    /** Acts: runs its actions, leaving those that are done, then its children's. */
    public void j(float delta) {
        for (int i = 0; i < actions.size; i++) {
            a action = actions.get(i);
            if (action.b(delta) && i < actions.size) {
                int index = actions.get(i) == action ? i : actions.indexOf(action, true);
                if (index != -1) {
                    actions.removeIndex(index);
                    action.setActor(null);
                    i--;
                }
            }
        }
        super.act(delta);
    }

    @Override
    public final void act(float delta) { j(delta); }

    /** Draws the children, with this actor's transform and alpha. */
    public void s(h.a.a.u.s.a batch, float parentAlpha) { super.draw(batch, parentAlpha); }

    @Override
    public void reset() {
        o();
        colour.set(h.a.a.u.b_2.e);
        setScale(1);
        setRotation(0);
        setVisible(true);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        getColor().set(colour.a, colour.b, colour.c, colour.d);
        s((h.a.a.u.s.a) batch, parentAlpha);
    }
}
