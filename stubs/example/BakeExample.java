// Stand-in for the game: plays the host to bake once in an oven.
package example;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Arguments: the grid's items in slot order, "-" for an empty cell. */
public class BakeExample {
	public static void main(String[] args) {
		ModLoader.load();
		ServerLevel level = new ServerLevel();
		BlockPos pos = new BlockPos(0, 1, 0);
		Block oven = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("ovenonly:oven"));
		level.m_7731_(pos.m_7495_(), Blocks.CAMPFIRE.m_49966_(), 3);
		level.m_7731_(pos, oven.m_5573_(new BlockPlaceContext(Direction.NORTH)), 3);
		Player player = new Player(level);
		player.setPos(0.5, 1.0, 2.5);
		oven.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
		AbstractContainerMenu menu = player.containerMenu;
		for (int i = 0; i < Math.min(args.length, 9); i++) {
			if (!args[i].equals("-")) {
				menu.f_38839_.get(i).m_5852_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[i]))));
			}
		}
		for (int tick = 0; tick < 10000 && !menu.f_38839_.get(9).m_6657_(); tick++) {
			level.tick();
		}
		ItemStack output = menu.m_7648_(player, 9);
		System.out.println("Output: " + (output.m_41619_() ? "nothing" : output));
		System.out.println("Experience paid: " + level.entities.stream()
				.filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).getValue()).sum());
		player.closeContainer();
	}
}
