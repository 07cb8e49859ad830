package com.yourname.ovenonly;

import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.init.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

/** A server level with an oven placed at POS over the given block, as the game places it. */
final class Ovens {
    static final BlockPos POS = new BlockPos(0, 1, 0);

    static ServerLevel level(BlockState below) {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        level.m_7731_(POS.m_7495_(), below, 3);
        level.m_7731_(POS, ModBlocks.OVEN.get().m_5573_(new BlockPlaceContext(Direction.NORTH)), 3);
        return level;
    }

    static OvenBlockEntity oven(Level level) {
        return (OvenBlockEntity) level.m_7702_(POS);
    }

    static void fill(Level level, ItemStack... grid) {
        for (int i = 0; i < grid.length; i++) {
            oven(level).m_6836_(i, grid[i]);
        }
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    static List<Integer> orbs(Level level) {
        return level.entities.stream().filter(e -> e instanceof ExperienceOrb).map(e -> ((ExperienceOrb) e).getValue()).toList();
    }
}
