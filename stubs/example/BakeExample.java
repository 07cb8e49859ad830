// Stand-in for the game: plays the host's part to bake once in an oven over a lit campfire.
package example;

import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.init.ModBlocks;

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
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Usage: the items for the grid in slot order, "-" for an empty cell, such as minecraft:wheat minecraft:wheat minecraft:wheat. */
public class BakeExample {
    public static void main(String[] args) {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 1, 0);
        level.m_7731_(pos.m_7495_(), Blocks.CAMPFIRE.m_49966_(), 3);
        level.m_7731_(pos, ModBlocks.OVEN.get().m_5573_(new BlockPlaceContext(Direction.NORTH)), 3);
        Player player = new Player(level);
        player.setPos(0.5, 1.0, 2.5);
        ModBlocks.OVEN.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        AbstractContainerMenu menu = player.containerMenu;
        for (int i = 0; i < args.length && i < OvenBlockEntity.INPUT_SIZE; i++) {
            if (!args[i].equals("-")) {
                menu.f_38839_.get(i).m_5852_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[i]))));
            }
        }
        for (int tick = 0; tick < 10000 && !menu.f_38839_.get(OvenBlockEntity.OUTPUT_SLOT).m_6657_(); tick++) {
            level.tick();
        }
        ItemStack output = menu.m_7648_(player, OvenBlockEntity.OUTPUT_SLOT);
        int experience = level.entities.stream().filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).getValue()).sum();
        System.out.println("Output: " + (output.m_41619_() ? "nothing" : output));
        System.out.println("Experience paid: " + experience);
        player.closeContainer();
    }
}
