// Stand-in for the game's MatrixStack, on JOML.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * A stack of transforms; the top one applies.
 */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    /** A stack holding the identity. */
    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    /** One transform of the stack. */
    public static class class_4665 {
        /**
         * The game's entry also keeps a normal matrix; there is none here.
         */
        private final Matrix4f matrix;

        class_4665(Matrix4f matrix) {
            this.matrix = matrix;
        }

        /** The position matrix. */
        public Matrix4f method_23761() {
            return matrix;
        }
    }

    /** Pushes a copy of the top. */
    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(method_23760().matrix)));
    }

    /** Pops the top. */
    public void method_22909() {
        stack.pop();
    }

    /** The top. */
    public class_4665 method_23760() {
        return stack.peek();
    }

    /** Translates the top. */
    public void method_46416(float x, float y, float z) {
        method_23760().matrix.translate(x, y, z);
    }

    /** Rotates the top. */
    public void method_22907(Quaternionf rotation) {
        method_23760().matrix.rotate(rotation);
    }

    /** Scales the top. */
    public void method_22905(float x, float y, float z) {
        method_23760().matrix.scale(x, y, z);
    }
}
