package app.screens;

import CalmeVo.Screens.Popup;

import app.core.FloatTween;
import app.core.NumberFormats;

import h.a.a.y.a.k.g_2;

public class LosePopup extends Popup {
    public LosePopup(long score, long highScore, Runnable onPlayAgain){
        super("Lose");
        g_2 lbScore = findTypedActor("lbScore");
        // The label shows 0 until showDone runs. Then the score counts up from 0 over one second.
        lbScore.L0(0);
        findActorOfType("lbBest", g_2.class).K0(NumberFormats.formatGrouped(highScore, ","));
        runOnActor("btPlay", () -> onPlayAgain(onPlayAgain));

        showDone = () -> {
            lbScore.k(FloatTween.create(
                    (value) -> lbScore.K0(NumberFormats.formatGrouped(value.longValue(), ",")),
                    0, score, 1));
        };
    }

    private void onPlayAgain(Runnable onPlayAgain) {
        hide();
        onPlayAgain.run();
    }
}
