package org.ralvovia.extra;

import java.util.Comparator;

/**
 * Orders query words longest first, so a longer word is matched before a shorter word inside it.
 */
public class WordComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return b.length() - a.length();
    }
}
