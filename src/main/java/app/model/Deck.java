/*
 * Holds up to two upcoming tiles whose levels are drawn uniformly from minLevel to minLevel +
 * range - 1, both ends included. With the defaults that range is 1 to 6, and each raiseMinLevel
 * call shifts it up by one.
 */
package app.model;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class Deck {
    public int range = 6;
    public int minLevel = 1;

    public List<Tile> tiles = new ArrayList<>();

    public int getMinLevel() {
        return minLevel;
    }

    public int getMaxLevel() {
        return minLevel + range - 1;
    }

    public Tile peek() {
        // Throws IndexOutOfBoundsException when the deck is empty, as does removeFirst.
        return get(0);
    }

    public Tile get(int index) {
        return tiles.get(index);
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public int randomLevel() {
        return MathUtils.random(getMinLevel(), getMaxLevel());
    }

    public void fill() {
        while (tiles.size() < 2){
            addRandom();
        }
    }

    public void addRandom() {
        addTile(randomLevel());
    }

    public final void addTile(int level) {
        // Calls made once two tiles are held are ignored, which is what ends fill's loop.
        if (tiles.size() >= 2){
            return;
        }
        tiles.add(new Tile(level));
    }

    public void raiseMinLevel() {
        minLevel++;
    }

    public void removeFirst(){
        Tile tile = tiles.get(0);
        tiles.remove(tile);
    }

    /**
     * Inserts at the front without the two-tile check that addTile applies.
     */
    public void addFirst(Tile tile){
        tiles.add(0, tile);
    }
}
