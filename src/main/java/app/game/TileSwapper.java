package app.game;

import CalmeVo.GDX;
import CalmeVo.Scene;

import app.game.ui.BlockActor;
import app.model.Deck;
import app.model.Tile;
import app.screens.GameScreen;

import h.a.a.w.e_2;
import h.a.a.y.a.b_2;
import h.a.a.y.a.j.a;

/**
 * Shows the current tile in leftBox and the next one in rightBox. In view, index 0 (peek) is
 * current and index 1 is next.
 */
public class TileSwapper {
    public Deck view;
    public b_2 leftBox;
    public b_2 rightBox;
    public GDX.Func1<BlockActor, Tile> spriteMapper;
    public GDX.Func1<BlockActor, Tile> leftSpriteMapper;


    public TileSwapper(GameScreen menu) {
        leftBox = menu.findGroup("game").findActor("box");
        rightBox = menu.findGroup("game").findActor("box_child");
        rightBox.t0(false);
    }

    public final void animateSelect(BlockActor tileView, Runnable callback) {
        tileView.z0();
        var target = Scene.getStagePosition(leftBox, 1);
        // For example, J() values of 110 and 50 give (110 - 10) / 50 = 2.0.
        var scaleSize = (leftBox.J() - 10) / tileView.J();
        h.a.a.y.a.j.h_2 flyAction = a.l(a.j(
                        target.j, target.k, 1, 0.2f, e_2.d),
                a.s(scaleSize, scaleSize, 0.2f));

        tileView.o();
        tileView.k(a.v(flyAction, a.q(callback)));
    }

    /**
     * Returns the scale so callers can animate relative to it.
     */
    public final float fitBox(BlockActor sprite, b_2 box, int padding) {
        var scaleSize = (box.J() - padding) / sprite.J();
        var pos = Scene.getStagePosition(box, 1);
        sprite.m0(pos.j, pos.k, 1);
        sprite.j0(1);
        sprite.o0(scaleSize);
        return scaleSize;
    }

    /**
     * Runs after the select animation. The old next tile's sprite gets b0, then the chosen tile is
     * pushed to the front.
     */
    private void onSwapClicked(Tile tile) {
        spriteMapper.call(view.get(1)).b0();
        view.addFirst(tile);
        layout();
    }

    public Tile getSelected() {
        return view.peek();
    }

    /**
     * The deck must hold at least two tiles after fill, since indexes 0 and 1 are read.
     */
    public void attach(Deck view) {
        this.view = view;
        view.fill();
        leftSpriteMapper.call(view.get(0));
        leftSpriteMapper.call(view.get(1));

        layout();
    }

    /**
     * Drops the current tile and appends a random one. Only the new index 1 is passed to
     * leftSpriteMapper.
     */
    public void refresh() {
        view.removeFirst();
        view.addRandom();
        leftSpriteMapper.call(view.get(1));
        layout();
    }

    public final void layout() {
        var first = spriteMapper.call(view.peek());
        var second = spriteMapper.call(view.get(1));
        var scale = fitBox(first, leftBox, 10);
        // Pulses between the fitted scale and 10% larger, for example 2.0 to 2.2.
        first.pulse(scale, scale * 1.1f);

        fitBox(second, rightBox, 0);
    }

    public void select(Tile tile) {
        animateSelect(spriteMapper.call(tile), () -> onSwapClicked(tile));
    }
}
