// Stand-in for the game's Perspective.
package net.minecraft;

/**
 * Where the camera is.
 */
public enum class_5498 {
    /** At your eyes. */
    FIRST_PERSON,
    /** Behind you. */
    THIRD_PERSON;

    /** Whether this is first person. */
    public boolean method_31034() {
        return this == FIRST_PERSON;
    }
}
