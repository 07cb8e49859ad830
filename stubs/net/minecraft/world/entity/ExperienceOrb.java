// Stand-in for Minecraft: an experience orb holding a value.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
	private final int value;

	public ExperienceOrb(Level level, Vec3 pos, int value) {
		super(level);
		setPos(pos.x(), pos.y(), pos.z());
		this.value = value;
	}

	/**
	 * One orb holds the whole amount; Minecraft splits it into several.
	 */
	public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
		if (amount > 0) {
			new ExperienceOrb(level, pos, amount);
		}
	}

	public int getValue() {
		return value;
	}
}
