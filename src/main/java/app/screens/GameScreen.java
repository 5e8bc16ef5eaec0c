/*
 * Binds the named actors of the Game layout and drives its HUD: score, best and coin labels, the
 * undo button image, a tutorial group and a full-screen overlay that switches touch handling. Coin
 * rewards run as a chain. spawnCoinsThen creates hidden coin images near the centre, showCoinIcon
 * pops each one in, and animateCoin flies it to the coin icon. collectCoin then adds 10 per
 * arrival to a shared counter, updates the label and fires the callback when the last coin lands.
 * animateScore counts the score label up with a tween.
 */
package app.screens;

import CalmeVo.Assets;
import CalmeVo.GMusic;
import CalmeVo.Scene;
import CalmeVo.Screens.Screen;
import CalmeVo.UI;

import app.core.FloatTween;
import app.core.Holder;
import app.core.NumberFormats;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GameScreen extends Screen {
    public Group gameBoard;
    public Group uiBoard;
    public Group tutorialBoard;
    public Image undoButton;
    public Label coinLabel;
    public Image coinIcon;
    public Group overlayBoard;
    public Label scoreLabel;
    public Label cupLabel;

    public GameScreen() {
        super("Game");
        gameBoard = findTypedActor("game");
        uiBoard = findTypedActor("ui");
        undoButton = findGroup("btUndo").getChild("block");

        scoreLabel = findTypedActor("lbScore");
        coinLabel = findGroup("coin").getChild("lb");
        coinIcon = findGroup("coin").getChild("img");
        cupLabel = findGroup("cup").getChild("lb");

        tutorialBoard = findTypedActor("tut");
        findGroup("tut").setAnimation("idle");

        // The click handler is attached before the group is detached, so it is still in place when
        // hideTutorial re-adds the group to gameBoard.
        UI.addClick(tutorialBoard, this::resetTutorial);
        tutorialBoard.remove();

        // With touchable enabled, this full-scene group is hit-tested ahead of the siblings added
        // to main before it and takes touches over its area. With touchable disabled, touches pass
        // through to those siblings.
        overlayBoard = UI.newGroup(Scene.width, Scene.height);
        main.addActor(overlayBoard);
        overlayBoard.setTouchable(Touchable.disabled);
    }

    public void onPause() {
    }

    public Rectangle getBoardBounds() {
        Actor board = findActor("board");
        // getX and getY are relative to the board actor's parent.
        return new Rectangle(board.getX(), board.getY(), board.getWidth(), board.getHeight());
    }

    public Vector2 getScoreLabelPosition() {
        return Scene.getStagePosition(scoreLabel, Align.center);
    }

    public void enableInput() {
        overlayBoard.setTouchable(Touchable.enabled);
    }

    public void hideTutorial() {
        gameBoard.addActor(tutorialBoard);
    }

    public void spawnCoinsThen(int coinCount, int base, Runnable onDone) {
        // Shared by all coins of this call. It starts at the base count passed in, and each
        // arriving coin adds to it.
        Holder<Integer> targetCoins = new Holder<>(base);
        // With a coinCount of zero nothing is scheduled, so onDone never runs.
        for (int i = 0; i < coinCount; i++) {
            Image coin = createCoinIcon();
            // Each coin appears after its own random delay but starts flying at a fixed 0.8 s,
            // after which animateCoin adds its own random wait.
            runDelayed(() -> startCoinIcon(coin), MathUtils.random(0.2f, 0.8f));
            runDelayed(() -> flyCoin(coin, targetCoins, base, coinCount, onDone), 0.8f);
        }
    }

    public final Image createCoinIcon() {
        Vector2 center = new Vector2(Scene.width / 2, Scene.height / 2);
        // The start point is random within 100 units of the scene centre on each axis.
        float x = MathUtils.random(center.x - 100, center.x + 100);
        float y = MathUtils.random(center.y - 100, center.y + 100);
        Image coin = UI.newImage(Assets.getRegion("coin"), x, y, Align.center,
                uiBoard);
        // Hidden until showCoinIcon runs, so coins do not show before their pop-in.
        coin.setVisible(false);
        return coin;
    }

    private void startCoinIcon(Image coin) {
        showCoinIcon(coin);
    }

    public final void showCoinIcon(Image coin) {
        coin.setVisible(true);
        // A centre origin makes the scale from 0 to 1 grow out from the middle.
        coin.setOrigin(Align.center);
        coin.setScale(0);
        coin.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
        GMusic.playSound("cach");
    }

    private void flyCoin(Image coin, Holder<Integer> targetCoins, int base, int coinCount, Runnable onCollected) {
        animateCoin(coin, () -> collectCoin(targetCoins, base, coinCount, onCollected));
    }

    private void collectCoin(Holder<Integer> targetCoins, int base, int coinCount, Runnable onCollected) {
        int coinsAdded = 10;
        targetCoins.set(targetCoins.get() + coinsAdded);
        // Each arrival adds 10 and the target is base plus 10 per coin, so only the last arrival
        // meets it; base 50 with 3 coins fires at 80. The callback runs before the label shows
        // that final count.
        if (targetCoins.get() >= base + coinCount * coinsAdded) {
            onCollected.run();
        }
        setCoinCount(targetCoins.get());
    }

    /**
     * Sequence: a random 0 to 0.6 s wait, a 0.4 s move to the coin icon's stage position, then the
     * sound, the coin's removal and the callback.
     */
    public final void animateCoin(Image coin, Runnable onReached) {
        // Read when the animation is set up, so the coin heads to where the icon was at that
        // moment.
        Vector2 iconOffset = Scene.getStagePosition(coinIcon, Align.center);

        coin.addAction(Actions.sequence(
                Actions.delay(MathUtils.random(0f, 0.6f)),
                Actions.moveToAligned(iconOffset.x, iconOffset.y, Align.center, 0.4f, Interpolation.pow2Out),
                Actions.run(() -> {
                    GMusic.playSound("coinPickup");
                    coin.remove();
                    onReached.run();
                })));
    }

    private void resetTutorial() {
        tutorialBoard.remove();
    }

    public void spawnCoins(int coinCount, int base) {
        // Runs the same animation with a callback that does nothing.
        spawnCoinsThen(coinCount, base, () -> {
        });
    }

    public void setPrice(String name, int price) {
        ((Label) findGroup(name).getGroup("price").getChild("lb")).setText(price);
    }

    public void setCoinCount(int count) {
        coinLabel.setText(count + "");
    }

    public void setScore(long value) {
        scoreLabel.setText(NumberFormats.formatGrouped(value, ","));
    }

    public void setBest(long highScore) {
        cupLabel.setText(NumberFormats.format(highScore));
    }

    public void lockInput() {
        overlayBoard.setTouchable(Touchable.disabled);
    }

    public void animateScore(long from, long to) {
        // Clears any running tween so a new count-up does not compete with an old one; other
        // actions on the label are cleared too.
        scoreLabel.clearActions();
        FloatTween tween = FloatTween.create(
                (v) -> onScoreTick(v), from, to, 0.6f);
        // Over 0.6 s, each tick truncates the float to a long and formats it with comma grouping.
        scoreLabel.addAction(tween);
    }

    private void onScoreTick(float v) {
        setScore((long) v);
    }

    public void setUndoImage(TextureRegion img) {
        // A null region hides the button.
        undoButton.setVisible(img != null);
        undoButton.setDrawable(UI.toDrawable(img));
    }
}
