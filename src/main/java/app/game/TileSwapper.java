/*
 * Keeps the current and next tiles of a Deck on screen, the current one pulsing inside leftBox and
 * the next fitted to rightBox. attach fills the deck and creates sprites for its first two tiles.
 * refresh drops the front tile, adds a random one and creates a sprite for the new next tile.
 * select flies the chosen tile's sprite into leftBox before putting that tile at the front.
 * spriteMapper and leftSpriteMapper must be set before attach, and every other method needs the
 * deck that attach stores.
 */
package app.game;

import CalmeVo.GDX;
import CalmeVo.Scene;

import app.game.ui.BlockActor;
import app.model.Deck;
import app.model.Tile;
import app.screens.GameScreen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Align;

/**
 * Shows the current tile in leftBox and the next one in rightBox. In deck, index 0 (peek) is
 * current and index 1 is next.
 */
public class TileSwapper {
    public Deck deck;
    public Actor leftBox;
    public Actor rightBox;
    public GDX.Func1<BlockActor, Tile> spriteMapper;
    public GDX.Func1<BlockActor, Tile> leftSpriteMapper;


    public TileSwapper(GameScreen menu) {
        leftBox = menu.findGroup("game").findActor("box");
        rightBox = menu.findGroup("game").findActor("box_child");
        rightBox.setVisible(false);
    }

    public final void animateSelect(BlockActor tileView, Runnable callback) {
        // Brought to the front so it flies above other actors.
        tileView.toFront();
        var target = Scene.getStagePosition(leftBox, Align.center);
        // For example, widths of 110 and 50 give (110 - 10) / 50 = 2.0.
        var scaleSize = (leftBox.getWidth() - 10) / tileView.getWidth();
        ParallelAction flyAction = Actions.parallel(Actions.moveToAligned(
                        target.x, target.y, Align.center, 0.2f, Interpolation.pow2Out),
                Actions.scaleTo(scaleSize, scaleSize, 0.2f));

        // Clears running actions, such as a pulse, so the flight is the only animation.
        tileView.clearActions();
        tileView.addAction(Actions.sequence(flyAction, Actions.run(callback)));
    }

    public final float fitBox(BlockActor sprite, Actor box, int padding) {
        // A box 100 wide with padding 10 and a sprite 45 wide gives (100 - 10) / 45 = 2.0; the
        // centre origin makes scaling grow about the box's centre.
        var scaleSize = (box.getWidth() - padding) / sprite.getWidth();
        var pos = Scene.getStagePosition(box, Align.center);
        sprite.setPosition(pos.x, pos.y, Align.center);
        sprite.setOrigin(Align.center);
        sprite.setScale(scaleSize);
        return scaleSize;
    }

    /**
     * Runs after the select animation. The old next tile's sprite is removed, then the chosen tile is
     * pushed to the front.
     */
    private void onSwapClicked(Tile tile) {
        // Removal must come before addFirst, because after it index 1 holds the tile that was
        // current.
        spriteMapper.call(deck.get(1)).remove();
        deck.addFirst(tile);
        layout();
    }

    public Tile getSelected() {
        return deck.peek();
    }

    public void attach(Deck deck) {
        this.deck = deck;
        deck.fill();
        // Sprites are made through leftSpriteMapper before layout fetches them through
        // spriteMapper.
        leftSpriteMapper.call(deck.get(0));
        leftSpriteMapper.call(deck.get(1));

        layout();
    }

    public void refresh() {
        deck.removeFirst();
        deck.addRandom();
        leftSpriteMapper.call(deck.get(1));
        layout();
    }

    public final void layout() {
        var first = spriteMapper.call(deck.peek());
        var second = spriteMapper.call(deck.get(1));
        var scale = fitBox(first, leftBox, 10);
        // The current tile pulses between its fitted scale and 10% more, so 2.0 to 2.2.
        first.pulse(scale, scale * 1.1f);

        fitBox(second, rightBox, 0);
    }

    public void select(Tile tile) {
        animateSelect(spriteMapper.call(tile), () -> onSwapClicked(tile));
    }
}
