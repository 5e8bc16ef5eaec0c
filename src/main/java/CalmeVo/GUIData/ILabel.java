/*
 * Builds a label in the shared font and shows its text translated where Language knows it, or else
 * the raw text. Style, scale and text are set anew on each refresh, so changing the fields and
 * then refreshing updates the label.
 */
package CalmeVo.GUIData;

import CalmeVo.Assets;
import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.Language;
import CalmeVo.UI;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/** A text, read through Language where it is one of its keys. */
public class ILabel extends IChild {
    public String text = "";
    public float fontScale = 1;

    @Override
    protected Actor newActor() {
        Label label = new Label("", style());
        label.setAlignment(Align.center);
        return label;
    }

    @Override
    public void refresh() {
        super.refresh();
        Label label = (Label) actor;
        // A new style is made on each refresh, so a font changed through UI.fontName is picked up.
        label.setStyle(style());
        label.setFontScale(fontScale);
        label.setText(translated());
    }

    /** Labels draw with the font that UI.fontName names. */
    private static Label.LabelStyle style() {
        return new Label.LabelStyle(Assets.get(UI.fontName), null);
    }

    /**
     * Both a null translation and a NullPointerException from translate fall back to the raw text.
     */
    private String translated() {
        try {
            String text = Language.translate(this.text);
            return text != null ? text : this.text;
        } catch (NullPointerException notAKey) {
            return text;
        }
    }
}
