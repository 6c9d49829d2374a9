// Stand-in for the game's BufferBuilderStorage.
package net.minecraft;

/**
 * The client's buffers.
 */
public class class_4599 {
    private final class_4597.class_4598 immediate = new class_4597.class_4598();

    /** The buffer of the frame. */
    public class_4597.class_4598 method_23000() {
        return immediate;
    }
}
