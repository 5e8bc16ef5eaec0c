/*
 * Shows a popup for aiming an item at the board. Callers add clickable copies of board cells with
 * bindItemClick, and a click plays a sound and sends that cell's stored position to onUse. Each
 * bound actor also queues a remover, and the queued removers run when the hide transition ends.
 * The show hook starts a background particle. showHammerPicker and showBlockPicker hide the "item"
 * placeholder and loop a hammer or block swap demo in its place.
 */
package app.screens;

import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GMusic;
import CalmeVo.Particle;
import CalmeVo.Scene;
import CalmeVo.Screens.Popup;
import CalmeVo.UI;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

public class UseItemPopup extends Popup {
    public GDX.Runnable<Vector2> onUse;
    public Group gridBoard, bottomGroup;
    /**
     * Filled by bindItemClick and run by runDoneActions in the order of binding.
     */
    public List<Runnable> doneActions = new ArrayList<>();

    public UseItemPopup() {
        super("UseItem");
        gridBoard = (Group) findTypedActor("grBoard");
        bottomGroup = (Group) findTypedActor("bottom");
        hideDone = this::runDoneActions;
        runOnActor("btClose", this::hide);
        showDone = this::startBackgroundEffect;
    }

    private void notifyChosen(Vector2 pos) {
        GMusic.playSound("pop");
        // The sound plays before onUse, and onUse must be set before any click.
        onUse.accept(pos);
    }

    private void addHammerIcon(Vector2 pos) {
        Actor hammer = UI.createActor(Assets.texture("icon_hammer"), pos.x, pos.y, Align.center, 80, 80, bottomGroup);
        // Rotation pivots on the bottom right corner: 60 degrees over 0.4 seconds, then -30 over
        // 0.6 seconds, repeating.
        hammer.setOrigin(Align.bottomRight);
        Action anim = Actions.forever(
            Actions.sequence(
                Actions.rotateTo(60, 0.4f, Interpolation.pow2Out),
                Actions.rotateTo(-30, 0.6f, Interpolation.pow2Out)
            )
         );

        hammer.addAction(anim);
    }

    private void showBlockPair(Vector2 pos) {
        Vector2 pos1 = new Vector2(pos), pos2 = new Vector2(pos);
        // The two blocks sit offset by -20 and +20 on both axes from the placeholder centre.
        pos1.add(-20, -20);
        pos2.add(20, 20);

        Image img1 = UI.createActor(Assets.texture("block1"), pos1.x, pos1.y, Align.right, 80, 80, bottomGroup);
        Image img2 = UI.createActor(Assets.texture("block5"), pos2.x, pos2.y, Align.left, 80, 80, bottomGroup);

        // The two blocks trade places and aligns. img1 heads to pos2 aligned left, the align img2
        // was created with there, then back to pos1 aligned right. img2 does the reverse, so each block
        // lands exactly where its partner stood.
        animateSwap(img1, pos2, Align.left, img1::toFront, pos1, Align.right, () -> { });
        animateSwap(img2, pos1, Align.right, () -> { }, pos2, Align.left, img2::toFront);
    }

    private void runDoneActions() {
        for (Runnable r : doneActions) r.run();
    }

    private void startBackgroundEffect() {
        findActorOfType("ef_bg", Particle.class).start();
    }

    public void bindItemClick(Actor actor, Vector2 pos) {
        doneActions.add(UI.createRemover(actor));
        gridBoard.addActor(actor);
        // Existing listeners are dropped first, so a reused actor fires only this click.
        actor.clearListeners();
        // pos is captured here, so a click reports this position even if the actor moves later.
        UI.onClick(actor, () -> notifyChosen(pos));
    }

    public final void animateSwap(Actor actor, Vector2 pos1, int align1, Runnable done1, Vector2 pos2, int align2, Runnable done2) {
        MoveToAction move1 = Actions.moveToAligned(pos1.x, pos1.y, align1, 1, Interpolation.pow2Out);
        MoveToAction move2 = Actions.moveToAligned(pos2.x, pos2.y, align2, 1, Interpolation.pow2Out);

        actor.addAction(Actions.forever(
            Actions.sequence(
                move1,
                Actions.run(done1),
                move2,
                Actions.run(done2)
        )));
    }

    public final void spawnItemAt(GDX.Runnable<Vector2> cb) {
        // The callback gets the centre of the "item" actor, read after it is hidden.
        Actor item = findActor("item");
        item.setVisible(false);
        Vector2 pos = Scene.centerOf(item, Align.center);
        cb.accept(pos);
    }

    public void setLabel(String s) {
        ((Label)findTypedActor("lb")).setText(s);
    }

    public void setTitleLabel(String s) {
        ((Label)findTypedActor("lbTitle")).setText(s);
    }

    public void addCoverOver(Actor actor) {
        // For example, a 100 by 80 actor gets a 120 by 100 cover, 10 wider on each side.
        Vector2 pos = Scene.positionOf(actor, Align.center);
        // The cover is sized 20 more than the actor's width and height and is centred on the
        // actor.
        Actor cover = UI.createActor(Assets.texture("cover"), pos.x, pos.y, Align.center, 20 + actor.getWidth(), 20 + actor.getHeight(), gridBoard);
        // The cover blinks between alpha 0.4 and 1, taking 0.4 seconds each way, with no end.
        cover.addAction(
            Actions.forever(
                Actions.sequence(
                    Actions.alpha(0.4f, 0.4f),
                    Actions.alpha(1, 0.4f)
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
        overlay.addAction(fadeAction(0.8f, 0, 0.2f, () -> { }));
    }

    @Override
    public void fadeOut() {
        super.fadeOut();
        overlay.addAction(fadeAction(0, 0.8f, 0.4f, () -> { }));
    }
}
