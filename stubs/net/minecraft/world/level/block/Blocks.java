// Stand-in for Minecraft: vanilla blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.of()));
	/**
	 * The furnace starts lit here, because lit() leaves LIT at true, while Minecraft's furnace
	 * defaults it to false.
	 */
	public static final Block f_50094_ = register("furnace", lit(3.5F));
	public static final Block CAMPFIRE = register("campfire", lit(2.0F));
	public static final Block MAGMA_BLOCK = register("magma_block", new Block(BlockBehaviour.Properties.of().m_60913_(0.5F, 0.5F)));

	/** A block with LIT, which is true in its default state. */
	private static Block lit(float strength) {
		return new Block(BlockBehaviour.Properties.of().m_60913_(strength, strength)) {
			@Override
			protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
				builder.m_61104_(BlockStateProperties.f_61443_);
			}
		};
	}

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
		return block;
	}
}
