/*
 * Loads three string arrays from app resources and builds each puzzle from the same index in all
 * three, picking indexes at random without repeats. unusedIndexes starts with one WordIndex per
 * horizontal entry, and generate removes the one it uses, so once all are drawn generate returns
 * null.
 */
package com.bramefen.game.idioms;

import com.ch.base.BaseApplication;
import com.bramefen.utils.RandomUtils;
import com.lee.orange.record.books.R;

import java.util.ArrayList;
import java.util.List;

public class PuzzleGenerator {
    String[] horizontalWords;
    String[] verticalWords;
    String[] answerWords;

    List<WordIndex> unusedIndexes = new ArrayList<>();

    public PuzzleGenerator() {
        horizontalWords = getWordArray(R.array.horizontal_list);
        verticalWords = getWordArray(R.array.vertical_list);
        answerWords = getWordArray(R.array.answer_list);

        for (int i = 0; i < horizontalWords.length; i++) {
            unusedIndexes.add(new WordIndex(i));
        }
    }

    public Puzzle generate() {
        Puzzle puzzle = null;
        try {
            if (horizontalWords != null
                    && verticalWords != null
                    && answerWords != null
                    && horizontalWords.length != 0
                    && horizontalWords.length == verticalWords.length) {
                boolean answerLengthMismatch = horizontalWords.length != answerWords.length;
                boolean noneLeft = unusedIndexes.size() == 0;
                // The answer array must match the horizontal length too; if it does not, or
                // nothing is left, no puzzle is built and null is returned, as it is when any step
                // throws.
                if (!(answerLengthMismatch | noneLeft)) {
                    puzzle = new Puzzle();
                    int rand = RandomUtils.nextInt(0, unusedIndexes.size() - 1);
                    WordIndex wordIndex = unusedIndexes.get(rand);
                    int index = wordIndex.index;
                    puzzle.setHorizontalList(horizontalWords[index]);
                    puzzle.setVerticalList(verticalWords[index]);
                    puzzle.setAnswerList(answerWords[index]);
                    // remove(Object) matches by identity, since WordIndex keeps Object's equals,
                    // so the drawn entry goes rather than the element at position index.
                    unusedIndexes.remove(wordIndex);
                }
            }
        } catch (Exception e) {
            puzzle = null;
        }
        return puzzle;
    }

    public String[] getWordArray(int id) {
        return BaseApplication.getApplication().getResources().getStringArray(id);
    }
}
