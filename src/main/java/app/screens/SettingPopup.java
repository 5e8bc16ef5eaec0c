/*
 * Hides on continue and close, and on reset hides and then runs the given callback. Two toggles
 * switch sound and vibration. Each toggle click flips its setting and gives feedback, a pop effect
 * or a vibrate(100) call. A listener registered under the name pause swaps each toggle's icon
 * between its on and off regions.
 */
package app.screens;

import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GMusic;
import CalmeVo.GUIData.IGroup;
import CalmeVo.Screens.Popup;
import CalmeVo.UI;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SettingPopup extends Popup {
    public SettingPopup(Runnable onReset) {
        super("Setting");
        runOnActor("btContinue", this::hide);
        runOnActor("btClose", this::hide);
        runOnActor("btReset", () -> onReset(onReset));
        setupToggle(findGroup("btSound"),
                () -> {
                    GMusic.toggleSound();
                    GMusic.playEffect("pop");
                },
                (img) -> {
                    GMusic.addSoundListener("pause", (b) -> {
                        UI.setImage(img, Assets.getRegion(b ? "sound_on" : "sound_off"));
                    });

                });
        setupToggle(findGroup("btVibrate"),
                () -> {
                    GMusic.toggleVibrate();
                    GMusic.vibrate(100);
                },
                (img) -> {
                    GMusic.addVibrateListener("pause", (b) -> {
                        UI.setImage(img, Assets.getRegion(b ? "vibrate_on" : "vibrate_off"));

                    });
                });
    }

    private void onReset(Runnable onReset) {
        hide();
        onReset.run();
    }

    public final void setupToggle(IGroup button, Runnable onClick, GDX.Runnable<Image> onToggle) {
        Actor bt = button.actor;
        // The group's icon child is the image whose region the listeners swap.
        Image img = (Image) button.getChild("icon");
        UI.addClick(bt, onClick);
        // Runs once at setup, so each listener is registered when the popup is built rather than
        // on the first click.
        onToggle.run(img);
    }
}
