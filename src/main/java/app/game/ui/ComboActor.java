/*
 * Plays rising combo sounds. Each playCombo plays "combo" plus the current count, then raises the
 * count, capped at maxCombo. A 0.04 second busy window drops calls that come too fast. If no call
 * lands for 0.6 seconds, the pending action resets the count to 1.
 */
package app.game.ui;

import CalmeVo.GMusic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ComboActor extends Actor {
    public boolean busy;
    public int comboCount = 1, maxCombo = 8;
    public Action pendingAction;

    public ComboActor(Group root) {
        root.addActor(this);
    }

    private void clearBusy() {
        busy = false;
    }

    private void resetCombo() {
        comboCount = 1;
        pendingAction = null;
    }

    public final void incrementCombo() {
        comboCount++;
        if (comboCount > maxCombo)
            comboCount = maxCombo;
    }

    public void resetState() {
        busy = false;
        comboCount = 1;
    }

    public final Action delayAction(Runnable r, float time) {
        return Actions.sequence(Actions.delay(time), Actions.run(r));
    }

    public void playCombo() {
        if (busy) return;
        busy = true;

        // The count is read before it is incremented. Three quick calls play combo1, combo2 and
        // combo3, and from the eighth call on, combo8 repeats.
        GMusic.playSound("combo" + comboCount);
        incrementCombo();

        addAction(delayAction(this::clearBusy, 0.04f));
        if (pendingAction != null)
            removeAction(pendingAction);

        // Only the newest reset action is kept in pendingAction; the previous one is passed to removeAction
        // first.
        addAction(pendingAction = delayAction(this::resetCombo, 0.6f));
    }
}
