package app.screens;

import CalmeVo.Scene;
import CalmeVo.Screens.Popup;

import h.a.a.w.l;
import h.a.a.y.a.b_2;
import h.a.a.y.a.k.g_2;

/**
 * onOk and onVideo must be set before a button is pressed, since the handlers call them without
 * null checks.
 */
public class UnlockPopup extends Popup {
    public Runnable onOk;
    public Runnable onVideo;

    public UnlockPopup(b_2 block, int reward) {
        super("Unlock");

        runOnActor("btOK", this::handleOk);
        runOnActor("btVideo", this::handleVideo);
        placeRewardBlock(block);
        showReward(reward);
    }

    public final void placeRewardBlock(b_2 block) {
        b_2 bg = findActor("block");
        bg.b0();

        l position = Scene.getPosition(bg, 1);
        block.j0(1);
        block.m0(position.j, position.k, 1);
        block.o0(1.4f);
        main.A0(block);
    }

    public final void showReward(int reward) {
        g_2 lbReward = findGroup("reward").getChild("lb");
        // The reward is shown with a leading plus; for example, 50 displays as "+50".
        lbReward.K0("+" + reward);
    }

    private void handleOk() {
        hide();
        onOk.run();
    }

    private void handleVideo() {
        hide();
        onVideo.run();
    }
}
