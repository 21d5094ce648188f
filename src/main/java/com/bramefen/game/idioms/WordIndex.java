/*
 * Holds one word-array position that PuzzleGenerator removes by object identity.
 */
package com.bramefen.game.idioms;

public class WordIndex {
    public WordIndex(int i){
        index = i;
    }

    public int index;
}
