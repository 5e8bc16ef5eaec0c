package CalmeVo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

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
        stage = new Stage(new StretchViewport(width, height), new SpriteBatch());
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Adds the root layer that the factory makes.
     */
    public void init(GDX.Func<Group> root)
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

    public static Vector2 getStagePosition(Actor actor)
    {
        return getStagePosition(actor, Align.bottomLeft);
    }

    /**
     * The actor's point at an alignment, in stage coordinates.
     */
    public static Vector2 getStagePosition(Actor actor, int align)
    {
        return actor.localToStageCoordinates(getPosition(actor, align).sub(actor.getX(), actor.getY()));
    }

    /**
     * The actor's point at an alignment, in its parent's coordinates.
     */
    public static Vector2 getPosition(Actor actor, int align)
    {
        return new Vector2(actor.getX(align), actor.getY(align));
    }

    public static Vector2 centerOf(Actor actor, int align)
    {
        return getPosition(actor, align);
    }

    public static Vector2 positionOf(Actor actor, int align)
    {
        return getPosition(actor, align);
    }
}
