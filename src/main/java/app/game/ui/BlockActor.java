/*
 * Shows one numbered block as a Scene2D group built from the "block" layout, with a label for its
 * value and an image for its texture. setValue fills both and keeps the texture, which
 * explodeAndRemove later cuts into a 3x3 grid of particle pieces. Animations run as actions on the
 * group. Every way off the stage goes through remove, which runs onUpdate first.
 */
package app.game.ui;

import CalmeVo.Assets;
import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.IGroup;
import CalmeVo.Particle;
import CalmeVo.Scene;
import CalmeVo.UI;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import app.core.NumberFormats;

public class BlockActor extends Group {
    public Runnable onUpdate;
    public TextureRegion value;
    public IGroup group;
    public Label label;
    public Image image;

    public BlockActor(float width, float height) {
        group = (IGroup) UI.loadGroup("block").create();
        group.setParent(null);
        group.actor = this;
        // Sizing comes before the lookups below because setBlockSize lays the group out and
        // fetches the label itself.
        setBlockSize(width, height);
        label = (Label) group.getChild("lb");
        image = (Image) group.getChild("img");
    }

    public void playBreakEffect() {
        // The effect is placed at the block's centre and added to the parent rather than to this
        // block, so it outlives the block's removal.
        Vector2 pos = Scene.centerOf(this, Align.center);
        Particle pe = new Particle(Assets.particleEffect("ef_block"), pos.x, pos.y, getParent());
        pe.start(true);
        // After a 0.6 second fade, removeActor calls remove, which runs onUpdate.
        addAction(Actions.sequence(
                Actions.alpha(0, 0.6f),
                Actions.removeActor()
        ));
    }

    public void bounce() {
        // Scales to 1.2 over 0.2 seconds, then back to 1 over 0.2 seconds.
        pulse(1, 1.2f);
    }

    public void pulse(float to, float back) {
        ScaleToAction grow = Actions.scaleTo(to, to, 0.2f, Interpolation.pow2Out);
        ScaleToAction shrink = Actions.scaleTo(back, back, 0.2f, Interpolation.pow2Out);
        // The back scale runs first, then the to scale; each takes 0.2 seconds.
        Action anim = Actions.sequence(shrink, grow);
        addAction(anim);
    }

    public final Particle createPieces(TextureRegion image) {
        Particle pe = new Particle(Assets.particleEffect("piece"));
        ParticleEmitter ge = pe.getEmitter(0);
        // Emitter 0 is taken as a template before the emitters are cleared, so only the nine piece
        // emitters added below remain.
        pe.pe.getEmitters().clear();

        // Integer division drops the remainder: a 100 pixel wide region gives 33 pixel pieces, and
        // split leaves out the last column.
        int w = image.getRegionWidth() / 3;
        int h = image.getRegionHeight() / 3;

        TextureRegion[][] imgs = splitBlock(image, 3, 3);

        // one emitter per 3x3 piece, offset around the block centre
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                TextureRegion spt = imgs[j][i];

                ParticleEmitter sp = new ParticleEmitter(ge);
                // Column i maps to x offsets -w, 0 and w, and row j maps to y offsets h, 0 and -h,
                // so the first split row sits on top. With w = 30, the x offsets are -30, 0 and
                // 30.
                sp.getXOffsetValue().setLow(i * w - w);
                sp.getYOffsetValue().setLow(h - j * h);

                Array<Sprite> ims = new Array<>();
                ims.add(new Sprite(spt));
                sp.setSprites(ims);

                pe.pe.getEmitters().add(sp);
            }
        }
        return pe;
    }

    public void shakeBy(Vector2 pos, float wait, Runnable done) {
        shake(pos, 12, wait, done);
    }

    public void shake(Vector2 pos, int repeat, float wait, Runnable done) {

        addAction(Actions.sequence(
                Actions.moveToAligned(pos.x, pos.y, repeat, wait),
                Actions.run(done)));
    }

    public final String valueText(long num) {
        // Values under five characters show as is, so 9999 prints "9999" while 12345 goes to
        // formatShort. A minus sign counts toward the length.
        String str = num + "";
        if (str.length() < 5) return str;
        return NumberFormats.formatShort(num, 0);
    }

    @Override
    public boolean remove() {
        // onUpdate must be set. It runs before the superclass remove, including when explodeAndRemove
        // calls remove.
        onUpdate.run();
        return super.remove();
    }

    public void setValue(long score, TextureRegion img) {
        label.setText(valueText(score));
        image.setDrawable(UI.toRegion(img));
        // explodeAndRemove needs this texture, so setValue must run before it.
        value = img;
    }

    /** Leaves the board; remove hands the view back to its pool. */
    public void onAct() {
        remove();
    }

    public void moveTo(Vector2 pos) {
        setPosition(pos.x, pos.y);
    }

    /**
     * Gives the image child and the group the same box and lays them out. The label font then
     * scales linearly with width, so a 60 wide block gets 0.28.
     */
    public void setBlockSize(float width, float height) {
        group.getChildOfType("img", IChild.class).iSize.set(width, height);
        group.iSize.set(width, height);
        group.layout();
        label = (Label) group.getChild("lb");
        // font scale 0.56 fits a 120 wide block
        label.setFontScale(width / 120f * 0.56f);
    }

    public final TextureRegion[][] splitBlock(TextureRegion image, int hor, int ver) {
        int w = image.getRegionWidth() / hor;
        int h = image.getRegionHeight() / ver;

        // TextureRegion.split returns rows first, so the result is indexed [row][column].
        return image.split(w, h);
    }

    public void explodeAndRemove() {
        Particle pe = createPieces(value);
        Vector2 pos = Scene.centerOf(this, Align.center);
        pe.setPosition(pos.x, pos.y);
        // The pieces are added while getParent is still set, before remove clears it. toFront
        // draws them above the parent's other children.
        getParent().addActor(pe);
        pe.start(true);
        pe.toFront();
        remove();
    }

    public void onStep(int step) { }
}
