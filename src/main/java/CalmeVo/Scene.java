package CalmeVo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import h.a.a.w.l;
import h.a.a.y.a.b_2;
import h.a.a.y.a.e_2;

/**
 * The stage of the given virtual size: acts and draws it each frame and brings the device's
 * touches to the actor under the finger.
 */
public class Scene
{
    public static float width, height;
    public static Stage stage;

    public Scene(float width, float height)
    {
        Scene.width = width;
        Scene.height = height;
        stage = new Stage(new StretchViewport(width, height), new h.a.a.u.s.a());
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Adds the root layer that the factory makes.
     */
    public void init(GDX.Func<e_2> root)
    {
        stage.addActor(root.call());
    }

    /**
     * Touches in progress end when the game pauses.
     */
    public static void pause()
    {
        stage.cancelTouchFocus();
    }

    public static void resize(int width, int height)
    {
        stage.getViewport().update(width, height, true);
    }

    public static void update()
    {
        stage.act(Gdx.graphics.getDeltaTime());
    }

    public static void render()
    {
        stage.draw();
    }

    public static l getStagePosition(b_2 actor)
    {
        return getStagePosition(actor, Align.bottomLeft);
    }

    /**
     * The actor's point at an alignment, in stage coordinates.
     */
    public static l getStagePosition(b_2 actor, int align)
    {
        l local = getPosition(actor, align).g(new l(actor.K(), actor.M()));
        Vector2 v = actor.localToStageCoordinates(new Vector2(local.j, local.k));
        return new l(v.x, v.y);
    }

    /**
     * The actor's point at an alignment, in its parent's coordinates.
     */
    public static l getPosition(b_2 actor, int align)
    {
        return new l(actor.L(align), actor.N(align));
    }

    public static l centerOf(b_2 actor, int align)
    {
        return getPosition(actor, align);
    }

    public static l positionOf(b_2 actor, int align)
    {
        return getPosition(actor, align);
    }
}
