// Stand-in for Minecraft: the six directions.
package net.minecraft.core;

public enum Direction {
	NORTH, SOUTH, WEST, EAST, UP, DOWN;

	public Direction m_122424_() {
		// Opposites are declared in pairs.
		return values()[ordinal() ^ 1];
	}
}
