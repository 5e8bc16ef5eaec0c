package app.game.ui;

import CalmeVo.Assets;
import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.IGroup;
import CalmeVo.Particle;
import CalmeVo.Scene;
import CalmeVo.UI;

import app.core.NumberFormats;
import h.a.a.u.s.j;
import h.a.a.u.s.m;
import h.a.a.w.l;
import h.a.a.y.a.j.a;
import h.a.a.y.a.j.n;
import h.a.a.y.a.k.g_2;

public class BlockActor extends h.a.a.y.a.e_2 {
    public Runnable onUpdate;
    public m value;
    public IGroup group;
    public g_2 label;
    public h.a.a.y.a.k.d_2 image;

    public BlockActor(float width, float height) {
        group = (IGroup) UI.loadGroup("block").create();
        group.setParent(null);
        group.actor = this;
        setSize(width, height);
        label = (g_2) group.getChild("lb");
        image = (h.a.a.y.a.k.d_2) group.getChild("img");
    }

    public void playBreakEffect() {
        l pos = Scene.centerOf(this, 1);
        Particle pe = new Particle(Assets.particleEffect("ef_block"), pos.j, pos.k, D());
        pe.start(true);
        k(a.v(
                a.c(0, 0.6f),
                a.m()
        ));
    }

    public void bounce() {
        pulse(1, 1.2f);
    }

    public void pulse(float to, float back) {
        n grow = a.t(to, to, 0.2f, h.a.a.w.e_2.d);
        n shrink = a.t(back, back, 0.2f, h.a.a.w.e_2.d);
        // shrink, built from back, is listed before grow, built from to, each taking 0.2. So
        // bounce goes through 1.2 and then 1.
        h.a.a.y.a.a anim = a.v(shrink, grow);
        k(anim);
    }

    public final Particle createPieces(m image) {
        Particle pe = new Particle(Assets.particleEffect("piece"));
        // ge is read before the emitter list is cleared because every piece emitter is built from
        // it.
        h.a.a.u.s.g_2 ge = pe.getEmitter(0);
        pe.pe.m().clear();

        // Integer division drops any remainder: a value of 100 gives 33, and the last pixel column
        // is unused.
        int w = image.c() / 3;
        int h = image.b() / 3;

        m[][] imgs = splitBlock(image, 3, 3);

        // one emitter per 3x3 piece, offset around the block centre
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                m spt = imgs[j][i];

                h.a.a.u.s.g_2 sp = new h.a.a.u.s.g_2(ge);
                // Columns 0..2 sit at -w, 0 and w, and rows 0..2 at h, 0 and -h, so row 0 is the
                // top. With w = 40 the column offsets are -40, 0 and 40.
                sp.k().h(i * w - w);
                sp.n().h(h - j * h);

                h.a.a.z.a<j> ims = new h.a.a.z.a<>();
                ims.a(new j(spt));
                sp.I(ims);

                pe.pe.m().a(sp);
            }
        }
        return pe;
    }

    public void shakeBy(l pos, float wait, Runnable done) {
        shake(pos, 12, wait, done);
    }

    public void shake(l pos, int repeat, float wait, Runnable done) {

        k(a.v(
                a.i(pos.j, pos.k, repeat, wait),
                a.q(done)));
    }

    /**
     * Up to four characters are shown in full, for example 9999. Both 10000 and -1000 go through
     * formatShort.
     */
    public final String valueText(long num) {
        String str = num + "";
        if (str.length() < 5) return str;
        return NumberFormats.formatShort(num, 0);
    }

    @Override
    public boolean b0() {
        // onUpdate must be set. It runs before the superclass b0, including when explodeAndRemove
        // calls b0.
        onUpdate.run();
        return super.b0();
    }

    public void setValue(long score, m img) {
        // setValue must run before explodeAndRemove, which splits the stored image into pieces.
        label.K0(valueText(score));
        image.C0(UI.toRegion(img));
        value = img;
    }

    /** Leaves the board; b0 hands the view back to its pool. */
    public void onAct() {
        b0();
    }

    public void moveTo(l pos) {
        l0(pos.j, pos.k);
    }

    public void setSize(float width, float height) {
        group.getChildOfType("img", IChild.class).iSize.e(width, height);
        group.iSize.e(width, height);
        group.layout();
        // The label is fetched again after layout.
        label = (g_2) group.getChild("lb");
        // font scale 0.56 fits a 120 wide block
        label.H0(width / 120f * 0.56f);
    }

    public final m[][] splitBlock(m image, int hor, int ver) {
        int w = image.c() / hor;
        int h = image.b() / ver;

        return image.o(w, h);
    }

    public void explodeAndRemove() {
        Particle pe = createPieces(value);
        l pos = Scene.centerOf(this, 1);
        pe.l0(pos.j, pos.k);
        D().A0(pe);
        pe.start(true);
        pe.z0();
        b0();
    }

    public void onStep(int step) { }
}
