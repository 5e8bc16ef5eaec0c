package CalmeVo.GUIData;

import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.Language;

import h.a.a.y.a.b_2;
import h.a.a.y.a.k.g_2;

/** A text, read through Language where it is one of its keys. */
public class ILabel extends IChild {
    public String text = "";
    public float fontScale = 1;

    @Override
    protected b_2 newActor() {
        return new g_2();
    }

    @Override
    public void refresh() {
        super.refresh();
        g_2 label = (g_2) actor;
        label.H0(fontScale);
        label.K0(translated());
    }

    private String translated() {
        try {
            String text = Language.translate(this.text);
            return text != null ? text : this.text;
        } catch (NullPointerException notAKey) {
            return text;
        }
    }
}
