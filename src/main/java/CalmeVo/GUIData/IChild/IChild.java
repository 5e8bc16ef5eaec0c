package CalmeVo.GUIData.IChild;

import CalmeVo.Assets;
import CalmeVo.Particle;
import CalmeVo.Reflect;
import CalmeVo.UI;
import CalmeVo.GUIData.IGroup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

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
    public Vector2 iSize = new Vector2();
    public String image;
    public String particle;
    public boolean visible = true;
    public boolean touchable = true;
    /** A tap on it runs its layout's close hook. */
    public boolean close;
    /** Named actions: steps of {seconds, scale}. */
    public Map<String, float[][]> actions = new HashMap<>();

    public transient Actor actor;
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
        actor.setSize(iSize.x, iSize.y);
        actor.setVisible(visible);
        actor.setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
        if (image != null) ((Image) actor).setDrawable(UI.toDrawable(Assets.getRegion(image)));
    }

    protected Actor newActor() {
        return particle != null ? new Particle(Assets.particleEffect(particle)) : new Image();
    }

    public void setParent(IGroup parent) {
        this.parent = parent;
    }

    /** Runs the named action once. */
    public void runAction(String name) {
        actor.setOrigin(Align.center);
        actor.addAction(buildAction(name));
    }

    /** Runs the named action for ever. */
    public void setAnimation(String name) {
        actor.setOrigin(Align.center);
        actor.addAction(Actions.forever(buildAction(name)));
    }

    private Action buildAction(String name) {
        float[][] steps = actions.get(name);
        Action action = Actions.delay(0);
        for (float[] step : steps) action = Actions.sequence(action, Actions.scaleTo(step[1], step[1], step[0]));
        return action;
    }
}
