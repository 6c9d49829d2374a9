// Stand-in for the game's Random.
package net.minecraft;

import java.util.Random;

/**
 * A random source.
 */
public class class_5819 extends Random {
    /** A float in [0, 1). */
    public float method_43057() {
        return nextFloat();
    }

    /** Any long. */
    public long method_43055() {
        return nextLong();
    }
}
