// Stand-in for Minecraft: where a player's look hit a block.
package net.minecraft.world.phys;

public class BlockHitResult {
}
