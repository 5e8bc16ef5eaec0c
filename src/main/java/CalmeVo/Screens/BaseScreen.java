package CalmeVo.Screens;

import CalmeVo.GAction;
import CalmeVo.Scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A screen on the scene's root layer. Showing adds it and runs its show action, then showDone;
 * hiding runs its hide action, removes it, then runs hideDone.
 */
public class BaseScreen extends Group {
    /** The layer that screens show on. */
    public static Group root;

    public Group main;
    public Runnable showDone = () -> { };
    public Runnable hideDone = () -> { };

    public static Group create() {
        root = new Group();
        root.setSize(Scene.width, Scene.height);
        return root;
    }

    public BaseScreen() {
        setSize(Scene.width, Scene.height);
        init();
    }

    public void init() {
    }

    public void show() {
        root.addActor(this);
        setTouchable(Touchable.enabled);
        fadeIn();
        showAction();
        afterActions(() -> showDone.run());
    }

    public void hide() {
        setTouchable(Touchable.disabled);
        fadeOut();
        hideAction();
        afterActions(() -> {
            remove();
            hideDone.run();
        });
    }

    public void showAction() {
    }

    public void hideAction() {
    }

    public void fadeIn() {
        main.addAction(fadeAction(0, 1, 0.2f, () -> { }));
    }

    public void fadeOut() {
        main.addAction(fadeAction(1, 0, 0.2f, () -> { }));
    }

    public Action fadeAction(float from, float to, float time, Runnable done) {
        return Actions.sequence(Actions.alpha(from, 0), Actions.alpha(to, time), Actions.run(done));
    }

    public void runDelayed(Runnable r, float seconds) {
        GAction.addTimedRunnable(this, r, seconds);
    }

    /** Runs r once main's actions (the show or hide action) have ended. */
    private void afterActions(Runnable r) {
        addAction(new Action() {
            @Override
            public boolean act(float delta) {
                if (main.hasActions()) return false;
                r.run();
                return true;
            }
        });
    }
}
