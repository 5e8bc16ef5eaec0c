package app.screens;

import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GMusic;
import CalmeVo.Particle;
import CalmeVo.Scene;
import CalmeVo.Screens.Popup;
import CalmeVo.UI;

import h.a.a.w.l;
import h.a.a.y.a.b_2;
import h.a.a.y.a.e_2;
import h.a.a.y.a.j.a;
import h.a.a.y.a.j.g_2;
import h.a.a.y.a.k.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup built from the "UseItem" layout. A picked cell is reported through onUse, which must be
 * set before any bound item is clicked.
 */
public class UseItemPopup extends Popup {
    public GDX.Runnable<l> onUse;
    public e_2 gridBoard, bottomGroup;
    public List<Runnable> doneActions = new ArrayList<>();

    public UseItemPopup() {
        super("UseItem");
        gridBoard = (e_2) findTypedActor("grBoard");
        bottomGroup = (e_2) findTypedActor("bottom");
        // Hiding runs every remover queued by bindItemClick, so items bound while the popup is
        // shown are taken down with it.
        hideDone = this::runDoneActions;
        runOnActor("btClose", this::hide);
        showDone = this::startBackgroundEffect;
    }

    private void notifyChosen(l pos) {
        GMusic.playSound("pop");
        onUse.accept(pos);
    }

    private void addHammerIcon(l pos) {
        // align 1 = center
        b_2 hammer = UI.createActor(Assets.texture("icon_hammer"), pos.j, pos.k, 1, 80, 80, bottomGroup);
        hammer.j0(20);
        h.a.a.y.a.a anim = a.g(
            a.v(
                a.p(60, 0.4f, h.a.a.w.e_2.d),
                a.p(-30, 0.6f, h.a.a.w.e_2.d)
            )
         );

        hammer.k(anim);
    }

    private void showBlockPair(l pos) {
        l pos1 = new l(pos), pos2 = new l(pos);
        pos1.a(-20, -20);
        pos2.a(20, 20);

        // align 16 = right, 8 = left
        d_2 img1 = UI.createActor(Assets.texture("block1"), pos1.j, pos1.k, 16, 80, 80, bottomGroup);
        d_2 img2 = UI.createActor(Assets.texture("block5"), pos2.j, pos2.k, 8, 80, 80, bottomGroup);

        // The two blocks trade places and aligns. img1 heads to pos2 with align 8, the align img2
        // was created with there, then back to pos1 with 16. img2 does the reverse, so each block
        // lands exactly where its partner stood.
        animateSwap(img1, pos2, 8, img1::z0, pos1, 16, () -> { });
        animateSwap(img2, pos1, 16, () -> { }, pos2, 8, img2::z0);
    }

    private void runDoneActions() {
        for (Runnable r : doneActions) r.run();
    }

    private void startBackgroundEffect() {
        findActorOfType("ef_bg", Particle.class).start();
    }

    public void bindItemClick(b_2 actor, l pos) {
        doneActions.add(UI.createRemover(actor));
        gridBoard.A0(actor);
        actor.p();
        UI.onClick(actor, () -> notifyChosen(pos));
    }

    /**
     * done1 is queued after move1 and done2 after move2; the move to pos2 always comes second.
     */
    public final void animateSwap(b_2 actor, l pos1, int align1, Runnable done1, l pos2, int align2, Runnable done2) {
        g_2 move1 = a.j(pos1.j, pos1.k, align1, 1, h.a.a.w.e_2.d);
        g_2 move2 = a.j(pos2.j, pos2.k, align2, 1, h.a.a.w.e_2.d);

        actor.k(a.g(
            a.x(
                move1,
                a.q(done1),
                move2,
                a.q(done2)
        )));
    }

    public final void spawnItemAt(GDX.Runnable<l> cb) {
        // The callback gets the centre (align 1) of the "item" actor, read after t0(false).
        b_2 item = findActor("item");
        item.t0(false);
        l pos = Scene.centerOf(item, 1);
        cb.accept(pos);
    }

    public void setLabel(String s) {
        ((h.a.a.y.a.k.g_2)findTypedActor("lb")).K0(s);
    }

    public void setTitleLabel(String s) {
        ((h.a.a.y.a.k.g_2)findTypedActor("lbTitle")).K0(s);
    }

    public void addCoverOver(b_2 actor) {
        l pos = Scene.positionOf(actor, 1);
        // The cover is sized 20 more than the actor's J() and y() values and is centred on the
        // actor.
        b_2 cover = UI.createActor(Assets.texture("cover"), pos.j, pos.k, 1, 20 + actor.J(), 20 + actor.y(), gridBoard);
        cover.k(
            a.g(
                a.v(
                    a.c(0.4f, 0.4f),
                    a.c(1, 0.4f)
        )));
    }

    public void showHammerPicker() {
        spawnItemAt(this::addHammerIcon);
    }

    public void showBlockPicker() {
        spawnItemAt(this::showBlockPair);
    }

    @Override
    public void fadeIn() {
        super.fadeIn();
        overlay.k(fadeAction(0.8f, 0, 0.2f, () -> { }));
    }

    @Override
    public void fadeOut() {
        super.fadeOut();
        overlay.k(fadeAction(0, 0.8f, 0.4f, () -> { }));
    }
}
