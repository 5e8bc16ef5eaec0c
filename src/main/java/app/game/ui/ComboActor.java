package app.game.ui;

import CalmeVo.GMusic;

import h.a.a.y.a.a;
import h.a.a.y.a.b_2;

public class ComboActor extends b_2 {
    public boolean busy;
    public int comboCount = 1, maxCombo = 8;
    public a pendingAction;

    public ComboActor(h.a.a.y.a.e_2 root) {
        root.A0(this);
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

    public final a delayAction(Runnable r, float time) {
        return h.a.a.y.a.j.a.v(h.a.a.y.a.j.a.f(time), h.a.a.y.a.j.a.q(r));
    }

    public void playCombo() {
        // Calls made while busy are dropped, with no sound and no change to the count.
        if (busy) return;
        busy = true;

        // The sound is chosen before the increment, so plays go combo1, combo2 and on up to
        // combo8, then stay at combo8 until resetCombo.
        GMusic.playSound("combo" + comboCount);
        incrementCombo();

        k(delayAction(this::clearBusy, 0.04f));
        if (pendingAction != null)
            c0(pendingAction);

        // Only the newest reset action is kept in pendingAction; the previous one is passed to c0
        // first.
        k(pendingAction = delayAction(this::resetCombo, 0.6f));
    }
}
