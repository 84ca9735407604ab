/*
 * Keeps two values of independent types together, so they can be returned or passed as one; a pair
 * is made only through the static factory of.
 */
package dev.fable.fablemod.util;

/**
 * Two values kept together, read back through getLeft and getRight. Either value may be null,
 * and both are fixed once the pair is made.
 */
public class Pair<A, B> {
    private final A left;
    private final B right;

    /**
     * Private, so every pair comes from of, which infers both type arguments.
     */
    private Pair(A left, B right) {
        this.left = left;
        this.right = right;
    }

    public static <A, B> Pair<A, B> of(A left, B right) {
        return new Pair<>(left, right);
    }

    public A getLeft() {
        return this.left;
    }

    public B getRight() {
        return this.right;
    }
}
