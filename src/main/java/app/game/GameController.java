/*
 * Connects the game board to the screen and to the rewarded-video SDK. It covers score animation,
 * bonus coins, a continue offer when no moves remain, and three items priced in coins: destroy for
 * 70, swap for 100 and undo for 10. Each item button goes through spendCoins, which acts only
 * while the board is paused. spendCoins hands the action a Runnable that takes off the price, so
 * coins go only if the action runs it. Video paths call SDK.instance.confirm with a success flag.
 * A failed or unavailable continue ends the game through onContinue, and an item's result locks
 * input again once its effect has played.
 */
package app.game;

import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GMusic;
import CalmeVo.Language;
import CalmeVo.SDK.SDK;
import CalmeVo.Scene;
import CalmeVo.UI;

import app.core.Holder;
import app.core.ObjectCache;
import app.game.ui.ScoreLabel;
import app.model.Player;
import app.model.Tile;
import app.screens.GameScreen;
import app.screens.MessagePopup;
import app.screens.UnlockPopup;
import app.screens.UseItemPopup;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

public class GameController {
    public GameScreen menu;
    public GameBoard gameBoard;
    public GDX.Runnable<Player> onContinue;

    public GameController(GameBoard board, GameScreen menu) {
        this.menu = menu;
        this.gameBoard = board;
        // One ScoreLabel is shared through ObjectCache under "vScore"; onDone puts it back when
        // its animation ends. It shows the gain at start on the particle layer, flies to the score
        // label, then the menu counts from totalScore up to totalScore + deltaScore.
        gameBoard.scoreAnimator = (start, deltaScore, totalScore) -> {
            var vScore = (ScoreLabel) ObjectCache.getOrCreate("vScore", () -> {
                var score = new ScoreLabel();
                score.onDone = () -> ObjectCache.set("vScore", score);
                return score;
            });

            var endPos = menu.getScoreLabelPosition();
            vScore.showScoreGain(deltaScore, start, gameBoard.particleLayer);
            vScore.playScoreAnim(endPos,
                    () -> menu.animateScore(totalScore, totalScore + deltaScore));
        };
        gameBoard.onSelect = menu::setUndoImage;

        // The board asks for bonus coins with an amount, a start actor and a callback that runs
        // after the coins have flown.
        gameBoard.bonusSpawner = (amount, start, cb) -> {
            showCoinVideo(amount, start, cb);
        };

        gameBoard.onNoMoves = player -> {
            requestContinue(player);
        };

        bindButtons();
    }

    public final void showDestroyDialog(Runnable spend) {
        // With no obstacles left no dialog opens and spend never runs, so no coins are taken.
        if (!gameBoard.obstaclesRemain()) return;

        var dialog = new UseItemPopup();
        dialog.setTitleLabel(Language.translate("destroy"));
        dialog.setLabel(Language.translate("destroy_content"));
        // Each board tile becomes clickable, and a click passes that tile's position to onUse.
        for (var tile : gameBoard.getBoard().getTiles()) {
            dialog.bindItemClick(gameBoard.getView(tile), tile.getPosition());
        }
        dialog.onUse = pos -> {
            confirmDestroy(dialog, spend, pos);
        };

        dialog.showHammerPicker();
        dialog.show();
    }

    public final void showContinueDialog(Player player) {
        var dialog = new MessagePopup(Language.translate("continue"), Language.translate("video_continue"));
        dialog.setButtons(Language.translate("watch"), () -> {
            offerContinueVideo(player);
        }, () -> fallbackContinue(player));

        dialog.show();
    }

    public final void showSwapDialog(Runnable spend) {
        if (!gameBoard.obstaclesRemain()) return;

        var dialog = new UseItemPopup();
        dialog.setTitleLabel(Language.translate("swap"));
        dialog.setLabel(Language.translate("swap_content"));
        for (var tile : gameBoard.getBoard().getTiles()) {
            dialog.bindItemClick(gameBoard.getView(tile), tile.getPosition());
        }
        // The list is shared by every onSwapPick call of this dialog and collects the picks across
        // clicks.
        var tiles = new ArrayList<Tile>();

        dialog.onUse = (pos) -> onSwapPick(tiles, dialog, spend, pos);
        dialog.showBlockPicker();
        dialog.show();
    }

    private void applyDestroy(Vector2 pos, Runnable spend) {
        // The board gets the target position and an animation step; spend runs as soon as the
        // request is made, not after the hammer lands.
        gameBoard.requestPlace(pos, (end, callback) ->
                playHammerAnimation(end, callback));

        spend.run();
    }

    public final void showNotEnoughDialog() {
        var dialog = new MessagePopup(Language.translate("not_enough"), Language.translate("video_reward_content"));
        dialog.setOkButton(Language.translate("watch"), this::watchContinueVideo);
        dialog.show();
    }

    private void confirmDestroy(UseItemPopup dialog, Runnable spend, Vector2 pos) {
        dialog.hide();
        menu.enableInput();
        // The 0.3 s delay lets the dialog close before the hammer flight starts.
        delayRun(() -> applyDestroy(pos, spend), 0.3f);
    }

    public final void showCoinVideo(int amount, Actor start, Runnable cb) {
        // A Holder lets the video path triple the amount before it is credited; coinCopy is the
        // balance from before the reward, which spawnCoinsThen gets.
        var coinAmount = new Holder<>(amount);
        var coinCopy = GameStats.coinReward.getValue();
        var coinPopup = new UnlockPopup(start, coinAmount.get());
        coinPopup.onOk = () -> grantCoins(coinAmount, coinCopy, cb);

        coinPopup.onVideo = () -> showRewardVideo(coinAmount, coinCopy, cb);
        // The video button is hidden when the SDK reports no video available.
        coinPopup.findActor("btVideo").setVisible(SDK.instance.isAvailable());

        coinPopup.show();
    }

    private void grantCoins(Holder<Integer> coinAmount, int coinCopy, Runnable cb) {
        GameStats.coinReward.add(coinAmount.get());
        // One flying coin per 10 coins, with integer division: 45 coins fly 4.
        menu.spawnCoinsThen(coinAmount.get() / 10, coinCopy, cb);
    }

    private void showRewardVideo(Holder<Integer> coinAmount, int coinCopy, Runnable cb) {
        SDK.instance.confirm(success -> onVideoCoins(coinAmount, coinCopy, cb, success));
    }

    private void requestContinue(Player player) {
        // With no video available there is no offer, and the game ends at once.
        if (!SDK.instance.isAvailable()) {
            onContinue.run(player);
        } else {
            showContinueDialog(player);
        }
    }

    private void onSwapPick(List<Tile> tiles, UseItemPopup dialog, Runnable spend, Vector2 pos) {
        var tile = gameBoard.getBoard().getTileAt(pos);
        tiles.add(tile);
        var sprite = gameBoard.getView(tile);
        dialog.addCoverOver(sprite);

        // After the second pick the dialog stops taking touches, so no third tile is added; the
        // price is spent and the swap follows 0.4 s later.
        if (tiles.size() >= 2) {
            dialog.setTouchable(Touchable.disabled);
            dialog.hide();
            menu.enableInput();
            spend.run();
            delayRun(() -> swapTiles(tiles), 0.4f);
        }
    }

    public final void watchContinueVideo() {
        requestVideo(success -> onRewardVideoResult(success));
    }

    public final void spendCoins(int price, GDX.Runnable<Runnable> action) {
        // Items wait until the board's move has ended.
        if (!gameBoard.isPaused()) return;
        if (GameStats.coinReward.isAtLeast(price)) {
            // addAndNotify with a negative price takes off the coins and tells listeners such as
            // the menu's coin display.
            action.run(() -> GameStats.coinReward.addAndNotify(-price));
        } else {
            showNotEnoughDialog();
        }
    }

    private void offerContinueVideo(Player player) {
        SDK.instance.confirm(success -> onContinueResult(player, success));
    }

    public final void bindButtons() {
        // The prices shown here match those passed to spendCoins in the matching actions.
        menu.setPrice("btDestroy", 70);
        menu.runWithPopSound("btDestroy", this::destroyAction);

        menu.setPrice("btSwap", 100);
        menu.runWithPopSound("btSwap", this::swapAction);

        menu.setPrice("btUndo", 10);
        menu.runWithPopSound("btUndo", this::undoAction);

        menu.runWithPopSound("btVideo", this::watchContinueVideo);
    }

    public final void requestVideo(GDX.Runnable<Boolean> onSuccess) {
        if (!SDK.instance.isAvailable()) {
            new MessagePopup(Language.translate("video_reward"), Language.translate("video_not_ready")).show();
        } else {
            SDK.instance.confirm(onSuccess);
        }
    }

    private void fallbackContinue(Player player) {
        onContinue.run(player);
    }

    private void flyCoins(int count) {
        // Hands spawnCoins 10 and the balance from before the reward.
        menu.spawnCoins(10, count);
    }

    public final void delayRun(Runnable r, float delay) {
        menu.runDelayed(r, delay);
    }

    private void onVideoCoins(Holder<Integer> coinAmount, int coinCopy, Runnable cb, Boolean success) {
        // A watched video triples the reward, so 50 becomes 150 and 15 coins fly; without success
        // the base amount is still credited.
        if (success) coinAmount.set(coinAmount.get() * 3);

        GameStats.coinReward.add(coinAmount.get());
        menu.spawnCoinsThen(coinAmount.get() / 10, coinCopy, cb);
    }

    private void onRewardVideoResult(Boolean success) {
        if (success) {
            // xu ly them coin

            var coin = GameStats.coinReward.getValue();
            GameStats.coinReward.add(100);
            var dialog = new MessagePopup(Language.translate("congratulation") + "!", Language.translate("get_reward"));
            dialog.setOnOk(() -> {
                flyCoins(coin);
            });

            dialog.show();
        }
    }

    private void onContinueResult(Player player, Boolean success) {
        if (success) {
            // A watched video clears the board through clearInitial and play goes on; otherwise
            // the game ends.
            gameBoard.clearInitial();
        } else {
            onContinue.run(player);
        }
    }

    private void undoAction() {
        spendCoins(10, gameBoard::undoMove);
    }

    /**
     * At impact it plays the sound, removes the hammer, runs the board's callback, and only then
     * locks input.
     */
    private void onIceHammerHit(Image hammer, Runnable callback) {
        GMusic.playSound("s_ice");
        hammer.remove();
        callback.run();
        menu.lockInput();
    }

    private void swapAction() {
        spendCoins(100, this::showSwapDialog);

    }

    private void swapTiles(List<Tile> tiles) {
        gameBoard.swapBlocks(tiles.get(0), tiles.get(1), this::refreshBoard);
    }

    private void destroyAction() {
        spendCoins(70, this::showDestroyDialog);
    }

    private void refreshBoard() {
        menu.lockInput();
    }

    /**
     * The hammer starts at the destroy button's centre and moves there in 0.6 s. It swings to -60
     * degrees in 0.6 s and back to 30 in 0.2 s, then hits, 1.4 s in all; a bottom-right origin
     * makes it pivot on that corner.
     */
    public final void playHammerAnimation(Vector2 end, Runnable callback) {
        var start = Scene.getStagePosition(menu.findActor("btDestroy"), Align.center);
        var hammer = UI.newImage(Assets.getTexture("icon_hammer"),
                start.x, start.y, Align.center, menu.uiBoard);

        hammer.setOrigin(Align.bottomRight);
        var hammerAction = Actions.sequence(Actions.moveToAligned(end.x, end.y, Align.center,
                        0.6f, Interpolation.pow2Out),
                Actions.rotateTo(-60f, 0.6f),
                Actions.rotateTo(30f, 0.2f),
                Actions.run(() -> onIceHammerHit(hammer, callback)));
        hammer.addAction(hammerAction);
    }

    public void continueGame(Player player) {
        // Each load builds a new TileSwapper on the menu's boxes.
        gameBoard.load(new TileSwapper(menu), player);
        menu.lockInput();
        menu.setUndoImage(null);
        menu.setScore(player.score);
    }
}
