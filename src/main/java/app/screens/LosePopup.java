/*
 * Shows the final score and the best score after a loss. The best label is filled right away. The
 * score label starts at 0, and the showDone callback counts it up to the score over one second;
 * both labels use comma grouping.
 */
package app.screens;

import CalmeVo.Screens.Popup;

import app.core.FloatTween;
import app.core.NumberFormats;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LosePopup extends Popup {
    public LosePopup(long score, long highScore, Runnable onPlayAgain){
        super("Lose");
        Label lbScore = findTypedActor("lbScore");
        lbScore.setText(0);
        findActorOfType("lbBest", Label.class).setText(NumberFormats.formatGrouped(highScore, ","));
        runOnActor("btPlay", () -> onPlayAgain(onPlayAgain));

        showDone = () -> {
            lbScore.addAction(FloatTween.create(
                    (value) -> lbScore.setText(NumberFormats.formatGrouped(value.longValue(), ",")),
                    0, score, 1));
        };
    }

    private void onPlayAgain(Runnable onPlayAgain) {
        // The popup is hidden before the caller's replay action runs.
        hide();
        onPlayAgain.run();
    }
}
