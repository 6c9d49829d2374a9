// Stand-in for the game's Box.
package net.minecraft;

/**
 * An axis-aligned box between two corners.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    /** Whether the two boxes overlap. */
    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
