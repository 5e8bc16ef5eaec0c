package app.game.ui;

import CalmeVo.GUIData.IGroup;
import CalmeVo.UI;

import app.core.NumberFormats;
import h.a.a.w.l;
import h.a.a.y.a.j.a;
import h.a.a.y.a.j.n;
import h.a.a.y.a.k.g_2;

public class ScoreLabel extends h.a.a.y.a.e_2 {
    public Runnable onDone;
    public IGroup group;
    public g_2 scoreText;

    public ScoreLabel() {
        group = UI.loadGroup("vScore");
        group.setParent(null);
        group.actor = this;
        group.layout();
        this.scoreText = (g_2) group.getChild("lb");
    }

    /**
     * b0 runs onDone before cb, so onDone must be set.
     */
    private void finishAndRun(Runnable cb) {
        b0();
        cb.run();
    }

    public void playScoreAnim(l pos, Runnable cb) {
        o0(0);

        n alpha = a.t(1, 1, 0.4f, h.a.a.w.e_2.p);
        h.a.a.y.a.j.g_2 move = a.j(pos.j, pos.k, 1, 0.6f, h.a.a.w.e_2.d);

        n growIn  = a.t(1.2f, 1.2f, 0.2f, h.a.a.w.e_2.d);
        n shrink  = a.t(0, 0, 0.2f, h.a.a.w.e_2.d);

        // finishAndRun is the last entry, after the scale steps.
        h.a.a.y.a.a anim = a.y(
                alpha, move,
                growIn, shrink,
                a.q(
                        () -> finishAndRun(cb)
        ));

        k(anim);
    }

    public final String formatScore(long num) {
        String str = num + "";
        if (str.length() < 5) return str;
        return NumberFormats.formatShort(num, 0);
    }

    public void showScoreGain(long score, l pos, h.a.a.y.a.e_2 root) {
        // For example, 250 shows "+250". Values of five or more characters go through formatShort.
        scoreText.K0("+" + formatScore(score));

        m0(pos.j, pos.k, 1);
        root.A0(this);
    }

    @Override
    public boolean b0() {
        // onDone runs before the superclass b0.
        onDone.run();
        return super.b0();
    }
}
