/*
 * Holds one idiom crossword as three character lists. Each setter parses a comma-separated entry
 * into a fresh, mutable list.
 */
package com.bramefen.game.idioms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One crossword puzzle: the row idiom, the column idiom and the wrong choices, one character per
 * entry. Each setter takes one entry of the puzzle arrays, its characters separated by commas.
 */
public class Puzzle {
    public List<String> horizontalList;
    public List<String> verticalList;
    public List<String> answerList;

    public void setHorizontalList(String words) {
        horizontalList = split(words);
    }

    public void setVerticalList(String words) {
        verticalList = split(words);
    }

    public void setAnswerList(String words) {
        answerList = split(words);
    }

    /**
     * A new ArrayList, so the caller may add the blank character and shuffle it.
     */
    private static List<String> split(String words) {
        // "a,b,c" gives three entries. String.split drops trailing empty strings, and a null
        // argument throws NullPointerException.
        return new ArrayList<>(Arrays.asList(words.split(",")));
    }
}
