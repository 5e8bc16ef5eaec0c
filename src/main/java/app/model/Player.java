/*
 * Tracks a running score, a name, the player's own deck and a tile limit of 8; exceedsLimit is
 * true for 9 tiles but not for 8.
 */
package app.model;

public class Player {
    public long score;
    public String name = "";
    public Deck deck = new Deck();
    public int limit = 8;

    public void addScore(long v) {
        score += v;
    }

    public boolean exceedsLimit(int tileCount) {
        return tileCount > limit;
    }
}
