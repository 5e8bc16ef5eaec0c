/*
 * Helpers that attach scene2d actions to an actor. One runs a task once after a delay. The other
 * keeps the actor at newParent's stage position plus an offset fixed when the action is added.
 */
package CalmeVo;

import app.core.NumberFormats;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GAction
{
    public static void addTimedRunnable(Actor actor, Runnable runnable, float delay)
    {
        // The sequence holds the run step back until the delay has elapsed in the actor's own act
        // time, so the runnable fires once, only while the actor is acted.
        actor.addAction(Actions.sequence(Actions.delay(delay), Actions.run(runnable)));
    }

    // Repositions the actor on every frame relative to newParent's stage position; the action never finishes
    public static void transferScene(Actor actor, Actor newParent)
    {
        Vector2 actorScene = Scene.getStagePosition(actor);
        // merged is computed once, so the offset stays fixed even if either actor later moves on
        // its own.
        Vector2 merged = NumberFormats.copyWith(Scene.getStagePosition(newParent), actorScene);
        actor.addAction(new Action()
        {
            @Override
            public boolean act(float delta)
            {
                Vector2 targetScene = Scene.getStagePosition(newParent);
                targetScene.add(merged);
                actor.setPosition(targetScene.x, targetScene.y);
                // Returning false tells scene2d the action is unfinished, so it stays on the actor
                // until removed.
                return false;
            }
        });
    }
}
