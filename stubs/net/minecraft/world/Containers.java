// Stand-in for Minecraft: spilling stacks into the level.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
	/**
	 * One unmoving entity here; Minecraft splits the stack and scatters it.
	 */
	public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
		new ItemEntity(level, x, y, z, stack.m_41777_());
		stack.setCount(0);
	}

	public static void m_19002_(Level level, BlockPos pos, Container container) {
		for (int i = 0; i < container.m_6643_(); i++) {
			m_18992_(level, pos.x(), pos.y(), pos.z(), container.m_8020_(i));
		}
	}
}
