package CalmeVo.GUIData.IChild;

import CalmeVo.Assets;
import CalmeVo.Particle;
import CalmeVo.Reflect;
import CalmeVo.UI;
import CalmeVo.GUIData.IGroup;

import h.a.a.y.a.b_2;
import h.a.a.y.a.i_2;
import h.a.a.y.a.j.a;
import h.a.a.y.a.k.d_2;

import java.util.HashMap;
import java.util.Map;

/**
 * One element of a layout: its name, place, size and look, and the actor made from it. An
 * image shows the region named by image; a particle plays the effect named by particle.
 */
public class IChild {
    public String name = "";
    public String prefab;
    public IPos pos = new IPos();
    public h.a.a.w.l iSize = new h.a.a.w.l();
    public String image;
    public String particle;
    public boolean visible = true;
    public boolean touchable = true;
    /** A tap on it runs its layout's close hook. */
    public boolean close;
    /** Named actions: steps of {seconds, scale}. */
    public Map<String, float[][]> actions = new HashMap<>();

    public transient b_2 actor;
    public transient IGroup parent;

    /** A copy with its actors made. */
    public IChild create() {
        IChild child = copy();
        child.refresh();
        return child;
    }

    /** A copy of the data, without actors. */
    public IChild copy() {
        return Reflect.copy(this);
    }

    /** Makes the actor if there is none, then applies the data to it. */
    public void refresh() {
        if (actor == null) {
            actor = newActor();
            if (close) UI.addClick(actor, () -> parent.close());
        }
        actor.setName(name);
        actor.q0(iSize.j, iSize.k);
        actor.t0(visible);
        actor.s0(touchable ? i_2.enabled : i_2.disabled);
        if (image != null) ((d_2) actor).C0(UI.toDrawable(Assets.getRegion(image)));
    }

    protected b_2 newActor() {
        return particle != null ? new Particle(Assets.particleEffect(particle)) : new d_2();
    }

    public void setParent(IGroup parent) {
        this.parent = parent;
    }

    /** Runs the named action once. */
    public void runAction(String name) {
        actor.j0(1);
        actor.k(buildAction(name));
    }

    /** Runs the named action for ever. */
    public void setAnimation(String name) {
        actor.j0(1);
        actor.k(a.g(buildAction(name)));
    }

    private h.a.a.y.a.a buildAction(String name) {
        float[][] steps = actions.get(name);
        h.a.a.y.a.a action = a.f(0);
        for (float[] step : steps) action = a.v(action, a.s(step[1], step[1], step[0]));
        return action;
    }
}
