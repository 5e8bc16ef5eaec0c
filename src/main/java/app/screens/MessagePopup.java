/*
 * A dialog with a title, a message, and OK and close buttons; both buttons hide it first and then
 * run their callback if one is set. setOkButton also relabels the OK button, and setButtons sets
 * both callbacks at once.
 */
package app.screens;

import CalmeVo.GUIData.ILabel;
import CalmeVo.Screens.Popup;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MessagePopup extends Popup {
    public Runnable onOk;
    public Runnable onClose;

    public MessagePopup(String title, String message) {
        super("Dialog");
        findActorOfType("lb", Label.class).setText(message);
        findActorOfType("lbTitle", Label.class).setText(title);

        runOnActor("btOK", this::handleOk);
        runOnActor("btClose", this::handleClose);
    }

    private void handleOk() {
        hide();
        if (onOk != null)
            onOk.run();
    }

    private void handleClose() {
        hide();
        if (onClose != null)
            onClose.run();
    }

    public void setOnOk(Runnable onOk) {
        // Resets the button text to OK as well as setting the callback.
        setOkButton("OK", onOk);
    }

    public void setOkButton(String text, Runnable onSave) {
        // Changes the label's data, and refresh applies it to the button's actors.
        findGroup("btOK").findChildData("lb", ILabel.class).text = text;
        findGroup("btOK").refresh();
        onOk = onSave;
    }

    public void setButtons(String okText, Runnable onSave, Runnable onContinue) {
        setOkButton(okText, onSave);
        onClose = onContinue;
    }
}
