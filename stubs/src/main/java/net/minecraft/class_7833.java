// Stand-in for the game's RotationAxis.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * An axis to rotate about.
 */
public interface class_7833 {
    /** The positive X axis. */
    class_7833 field_40714 = radians -> new Quaternionf().rotationX(radians);
    /** The positive Y axis. */
    class_7833 field_40716 = radians -> new Quaternionf().rotationY(radians);

    /** A rotation by an angle in radians. */
    Quaternionf rotation(float radians);

    /** A rotation by an angle in degrees. */
    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
