package CalmeVo;

import app.core.NumberFormats;

import h.a.a.w.l;
import h.a.a.y.a.b_2;
import h.a.a.y.a.j.a;

public class GAction
{
    public static void addTimedRunnable(b_2 actor, Runnable runnable, float delay)
    {
        actor.k(a.v(a.f(delay), a.q(runnable)));
    }

    // Repositions the actor on every frame relative to newParent's stage position; the action never finishes
    public static void transferScene(b_2 actor, b_2 newParent)
    {
        l actorScene = Scene.getStagePosition(actor);
        // The offset is fixed once, at call time; the actor's own later moves are overwritten.
        l merged = NumberFormats.copyWith(Scene.getStagePosition(newParent), actorScene);
        actor.k(new h.a.a.y.a.a()
        {
            @Override
            public boolean b(float delta)
            {
                // Read again each frame so the actor follows newParent when it moves.
                l targetScene = Scene.getStagePosition(newParent);
                targetScene.b(merged);
                actor.l0(targetScene.j, targetScene.k);
                return false;
            }
        });
    }
}
