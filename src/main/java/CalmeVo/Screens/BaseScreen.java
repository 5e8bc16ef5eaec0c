package CalmeVo.Screens;

import CalmeVo.GAction;
import CalmeVo.Scene;

import h.a.a.y.a.e_2;
import h.a.a.y.a.i_2;
import h.a.a.y.a.j.a;

/**
 * A screen on the scene's root layer. Showing adds it and runs its show action, then showDone;
 * hiding runs its hide action, removes it, then runs hideDone.
 */
public class BaseScreen extends e_2 {
    /** The layer that screens show on. */
    public static e_2 root;

    public e_2 main;
    public Runnable showDone = () -> { };
    public Runnable hideDone = () -> { };

    public static e_2 create() {
        root = new e_2();
        root.q0(Scene.width, Scene.height);
        return root;
    }

    public BaseScreen() {
        q0(Scene.width, Scene.height);
        init();
    }

    public void init() {
    }

    public void show() {
        root.A0(this);
        s0(i_2.enabled);
        fadeIn();
        showAction();
        afterActions(() -> showDone.run());
    }

    public void hide() {
        s0(i_2.disabled);
        fadeOut();
        hideAction();
        afterActions(() -> {
            b0();
            hideDone.run();
        });
    }

    public void showAction() {
    }

    public void hideAction() {
    }

    public void fadeIn() {
        main.k(fadeAction(0, 1, 0.2f, () -> { }));
    }

    public void fadeOut() {
        main.k(fadeAction(1, 0, 0.2f, () -> { }));
    }

    public h.a.a.y.a.a fadeAction(float from, float to, float time, Runnable done) {
        return a.w(a.c(from, 0), a.c(to, time), a.q(done));
    }

    public void runDelayed(Runnable r, float seconds) {
        GAction.addTimedRunnable(this, r, seconds);
    }

    /** Runs r once main's actions (the show or hide action) have ended. */
    private void afterActions(Runnable r) {
        k(new h.a.a.y.a.a() {
            @Override
            public boolean b(float delta) {
                if (main.hasActions()) return false;
                r.run();
                return true;
            }
        });
    }
}
