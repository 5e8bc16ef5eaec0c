/*
 * Shows a floating "+score" label built from the "vScore" layout. showScoreGain sets the text,
 * centres the label on a point and attaches it to a root. playScoreAnim then pops it in, moves it,
 * pulses it out and removes it before running a callback. remove runs onDone first every time.
 */
package app.game.ui;

import CalmeVo.GUIData.IGroup;
import CalmeVo.UI;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.core.NumberFormats;

public class ScoreLabel extends Group {
    public Runnable onDone;
    public IGroup group;
    public Label scoreText;

    public ScoreLabel() {
        group = UI.loadGroup("vScore");
        group.setParent(null);
        group.actor = this;
        group.layout();
        this.scoreText = (Label) group.getChild("lb");
    }

    /**
     * remove runs onDone before cb, so onDone must be set.
     */
    private void finishAndRun(Runnable cb) {
        remove();
        cb.run();
    }

    public void playScoreAnim(Vector2 pos, Runnable cb) {
        // The label starts at scale 0, and the whole sequence lasts 0.4 + 0.6 + 0.2 + 0.2 = 1.4
        // seconds.
        setScale(0);

        ScaleToAction alpha = Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut);
        // Moves the label so that its centre lands on pos.
        MoveToAction move = Actions.moveToAligned(pos.x, pos.y, Align.center, 0.6f, Interpolation.pow2Out);

        ScaleToAction growIn  = Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.pow2Out);
        ScaleToAction shrink  = Actions.scaleTo(0, 0, 0.2f, Interpolation.pow2Out);

        Action anim = Actions.sequence(
                alpha, move,
                growIn, shrink,
                Actions.run(
                        () -> finishAndRun(cb)
        ));

        addAction(anim);
    }

    public final String formatScore(long num) {
        String str = num + "";
        // Under five characters the number shows as is, so 9999 gives "+9999" while 12345 goes to
        // formatShort.
        if (str.length() < 5) return str;
        return NumberFormats.formatShort(num, 0);
    }

    public void showScoreGain(long score, Vector2 pos, Group root) {
        scoreText.setText("+" + formatScore(score));

        // Only centres and attaches the label; playScoreAnim must be called to animate it.
        setPosition(pos.x, pos.y, Align.center);
        root.addActor(this);
    }

    @Override
    public boolean remove() {
        // onDone runs before the superclass remove.
        onDone.run();
        return super.remove();
    }
}
