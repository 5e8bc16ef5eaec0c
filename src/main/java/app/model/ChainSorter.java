/*
 * Reorders the given tile list in place by how many same-level neighbours each entry has, longest
 * first. For each tile it counts its merge candidates on the board. If one of those neighbours has
 * more candidates of its own, that neighbour and its count take the tile's place. For example, a
 * tile with one match whose match has three matches becomes an entry for that neighbour with
 * length 3.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChainSorter {
    public ChainSorter(Board board, List<Tile> tiles) {
        List<Candidate> candidates = new ArrayList<>();
        for (Tile tile : tiles) {
            List<Tile> mergeCandidates = board.getMergeCandidates(tile);
            int length = mergeCandidates.size();
            for (Tile mergeCandidate : mergeCandidates) {
                List<Tile> secondCandidates = board.getMergeCandidates(mergeCandidate);
                if (secondCandidates.size() > length) {
                    length = secondCandidates.size();
                    tile = mergeCandidate;
                }
            }
            candidates.add(new Candidate(tile, length));
        }
        // Collections.sort is stable, so entries of equal length keep their input order.
        Collections.sort(candidates, (o1, o2) -> {
            // longest chain first
            if (o1.chainLength < o2.chainLength) return 1;
            else if (o1.chainLength > o2.chainLength) return -1;
            else return 0;
        });
        // The list is both input and output, so it is emptied only after every candidate has been
        // read from it.
        tiles.clear();
        for (Candidate candidate : candidates) {
            tiles.add(candidate.tile);
        }
    }

    public class Candidate {
        public Tile tile;
        public int chainLength;

        public Candidate(Tile tile, int chainLength) {
            this.tile = tile;
            this.chainLength = chainLength;
        }
    }
}
