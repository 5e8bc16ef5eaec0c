/*
 * Shows an unlocked block and a reward. The given actor takes the place of the layout's block
 * placeholder, centred on it and drawn at 1.4 times its size, and the reward label reads "+" and
 * the amount, e.g. "+50". OK and video both hide the popup before running onOk or onVideo. Neither
 * callback is null-checked, so both must be set first.
 */
package app.screens;

import CalmeVo.Scene;
import CalmeVo.Screens.Popup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class UnlockPopup extends Popup {
    public Runnable onOk;
    public Runnable onVideo;

    public UnlockPopup(Actor block, int reward) {
        super("Unlock");

        runOnActor("btOK", this::handleOk);
        runOnActor("btVideo", this::handleVideo);
        placeRewardBlock(block);
        showReward(reward);
    }

    public final void placeRewardBlock(Actor block) {
        Actor bg = findActor("block");
        bg.remove();

        Vector2 position = Scene.getPosition(bg, Align.center);
        // The origin is set to the centre so the 1.4 scale grows around the placeholder's centre.
        block.setOrigin(Align.center);
        block.setPosition(position.x, position.y, Align.center);
        block.setScale(1.4f);
        main.addActor(block);
    }

    public final void showReward(int reward) {
        Label lbReward = findGroup("reward").getChild("lb");
        lbReward.setText("+" + reward);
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
