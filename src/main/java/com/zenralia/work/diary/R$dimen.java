/*
 * Holds no members except a private constructor, so it cannot be instantiated.
 */
package com.zenralia.work.diary;

public final class R$dimen {
    private R$dimen() {
    }
}
