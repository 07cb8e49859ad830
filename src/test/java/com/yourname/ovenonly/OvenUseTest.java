package com.yourname.ovenonly;

import static com.yourname.ovenonly.Ovens.POS;
import static com.yourname.ovenonly.Ovens.fill;
import static com.yourname.ovenonly.Ovens.orbs;
import static com.yourname.ovenonly.Ovens.oven;
import static com.yourname.ovenonly.Ovens.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.ovenonly.block.OvenBlock;
import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.init.ModBlockEntities;
import com.yourname.ovenonly.init.ModBlocks;
import com.yourname.ovenonly.init.ModMenus;
import com.yourname.ovenonly.init.ModSounds;
import com.yourname.ovenonly.menu.OvenMenu;

import io.netty.buffer.Unpooled;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

class OvenUseTest {
    private static ServerLevel level() {
        return Ovens.level(Blocks.MAGMA_BLOCK.m_49966_());
    }

    private static Player player(Level level, ItemStack mainHand) {
        Player player = new Player(level);
        player.setPos(0.5, 1.0, 2.5);
        player.setMainHandItem(mainHand);
        return player;
    }

    private static OvenMenu open(ServerLevel level, Player player) {
        ModBlocks.OVEN.get().m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, null);
        return (OvenMenu) player.containerMenu;
    }

    @Test
    void placingFacesThePlacerAndMakesATickingOven() {
        ServerLevel level = level();
        BlockState state = level.m_8055_(POS);
        assertEquals(Direction.SOUTH, state.m_61143_(OvenBlock.FACING));
        assertFalse(state.m_61143_(OvenBlock.LIT) || state.m_61143_(OvenBlock.OPEN));
        assertInstanceOf(OvenBlockEntity.class, level.m_7702_(POS));
        assertNotNull(ModBlocks.OVEN.get().m_142354_(level, state, ModBlockEntities.OVEN.get()));
        assertNull(ModBlocks.OVEN.get().m_142354_(new Level(true), state, ModBlockEntities.OVEN.get()));
    }

    @Test
    void usingOpensTheMenuAndClosingResetsOpen() {
        ServerLevel level = level();
        Player player = player(level, ItemStack.f_41583_);
        assertEquals(InteractionResult.CONSUME,
                ModBlocks.OVEN.get().m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, null));
        assertSame(oven(level), ((OvenMenu) player.containerMenu).blockEntity);
        assertTrue(level.m_8055_(POS).m_61143_(OvenBlock.OPEN));
        assertEquals(List.of(ModSounds.OVEN_OPEN.get()), level.sounds);
        player.closeContainer();
        assertFalse(level.m_8055_(POS).m_61143_(OvenBlock.OPEN));
        assertEquals(List.of(ModSounds.OVEN_OPEN.get(), ModSounds.OVEN_CLOSE.get()), level.sounds);
    }

    @Test
    void theMenuLaysOutAndMovesStacks() {
        ServerLevel level = level();
        Player player = player(level, ItemStack.f_41583_);
        OvenMenu menu = open(level, player);
        assertEquals(46, menu.f_38839_.size());
        menu.f_38839_.get(4).m_5852_(new ItemStack(Items.SUGAR));
        assertEquals("1 minecraft:sugar", oven(level).m_8020_(4).toString());
        assertFalse(menu.f_38839_.get(OvenBlockEntity.OUTPUT_SLOT).m_5857_(new ItemStack(Items.BREAD)));
        assertSame(player.getInventory(), menu.f_38839_.get(10).container);
        assertEquals(9, menu.f_38839_.get(10).getContainerSlot());
        assertEquals(0, menu.f_38839_.get(37).getContainerSlot());

        oven(level).m_6836_(OvenBlockEntity.OUTPUT_SLOT, new ItemStack(Items.BREAD, 3));
        assertEquals("3 minecraft:bread", menu.m_7648_(player, OvenBlockEntity.OUTPUT_SLOT).toString());
        assertEquals("3 minecraft:bread", player.getInventory().m_8020_(8).toString());
        menu.m_7648_(player, 4);
        assertEquals("1 minecraft:sugar", player.getInventory().m_8020_(9).toString());
        menu.m_7648_(player, 10);
        assertEquals("1 minecraft:sugar", oven(level).m_8020_(0).toString());

        assertTrue(menu.m_6875_(player));
        player.setPos(0.5, 1.0, 20.0);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void theMenuTypeFactoryServesClientAndServerAndRefusesTheRest() {
        ServerLevel level = level();
        Player client = new Player(new Level(true));
        assertInstanceOf(OvenMenu.class, ModMenus.OVEN.get().create(1, client.getInventory(), null));
        Player player = player(level, ItemStack.f_41583_);
        assertSame(oven(level), ModMenus.OVEN.get().create(1, player.getInventory(), buffer(POS)).blockEntity);

        BlockPos other = new BlockPos(5, 1, 0);
        level.m_7731_(other, new BaseEntityBlock(BlockBehaviour.Properties.of()) {
            @Override
            public BlockEntity m_142194_(BlockPos pos, BlockState state) {
                return new BlockEntity(BlockEntityType.f_58930_, pos, state);
            }
        }.m_49966_(), 3);
        for (FriendlyByteBuf data : new FriendlyByteBuf[] {null, buffer(new BlockPos(9, 9, 9)), buffer(other)}) {
            assertThrows(IllegalStateException.class, () -> ModMenus.OVEN.get().create(1, player.getInventory(), data));
        }
    }

    private static FriendlyByteBuf buffer(BlockPos pos) {
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        data.writeBlockPos(pos);
        return data;
    }

    @Test
    void breakingPaysExperienceSpillsSlotsAndDropsTheOvenForAPickaxe() {
        for (boolean pickaxe : new boolean[] {true, false}) {
            ServerLevel level = level();
            fill(level, new ItemStack(Items.WHEAT, 2), new ItemStack(Items.WHEAT), new ItemStack(Items.WHEAT));
            tick(level, 200);
            player(level, pickaxe ? new ItemStack(Items.f_42385_) : ItemStack.f_41583_);
            level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
            List<String> drops = level.entities.stream().filter(e -> e instanceof ItemEntity)
                    .map(e -> ((ItemEntity) e).getItem().toString()).toList();
            List<String> spilled = List.of("1 minecraft:wheat", "1 minecraft:bread");
            assertEquals(pickaxe ? List.of("1 ovenonly:oven", spilled.get(0), spilled.get(1)) : spilled, drops);
            assertEquals(List.of(7), orbs(level));
            assertNull(level.m_7702_(POS));
        }
    }

    @Test
    void miningSpeedFollowsThePickaxeTierAndEffects() {
        ServerLevel level = level();
        Player player = player(level, ItemStack.f_41583_);
        BlockState state = level.m_8055_(POS);
        assertEquals(0.0F, ModBlocks.OVEN.get().m_5880_(state, player, level, POS));
        Item[] tiers = {new PickaxeItem(new Item.Properties()), Items.f_42422_, Items.f_42427_, Items.f_42385_, Items.f_42390_, Items.f_42395_};
        float[] multipliers = {1, 2, 4, 6, 8, 8};
        for (int i = 0; i < tiers.length; i++) {
            player.setMainHandItem(new ItemStack(tiers[i]));
            assertEquals(multipliers[i] / 3.5F / 30.0F, ModBlocks.OVEN.get().m_5880_(state, player, level, POS), 1e-6);
        }
        player.addEffect(new MobEffectInstance(MobEffects.f_19598_, 100, 1));
        assertEquals(8 * 1.4F / 3.5F / 30.0F, ModBlocks.OVEN.get().m_5880_(state, player, level, POS), 1e-6);
        player.addEffect(new MobEffectInstance(MobEffects.f_19599_, 100, 0));
        assertEquals(8 * 1.4F / 1.2F / 3.5F / 30.0F, ModBlocks.OVEN.get().m_5880_(state, player, level, POS), 1e-6);
    }

    @Test
    void savingAndLoadingKeepsTheOvensState() {
        ServerLevel level = level();
        fill(level, new ItemStack(Items.WHEAT, 2), new ItemStack(Items.WHEAT, 2), new ItemStack(Items.WHEAT, 2));
        tick(level, 250);
        OvenBlockEntity loaded = new OvenBlockEntity(POS, level.m_8055_(POS));
        loaded.m_142466_(oven(level).saveWithoutMetadata());
        assertEquals("1 minecraft:wheat", loaded.m_8020_(2).toString());
        assertEquals("1 minecraft:bread", loaded.m_8020_(OvenBlockEntity.OUTPUT_SLOT).toString());
        assertEquals(50, loaded.getContainerData().m_6413_(0));
        assertEquals(200, loaded.getContainerData().m_6413_(1));
        assertEquals(0.35F, loaded.getExperience());
    }

    @Test
    void automationReachesAllSlotsFromTheSidesAndOnlyTheOutputFromBelow() {
        ServerLevel level = level();
        OvenBlockEntity oven = oven(level);
        IItemHandler side = oven.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).orElse(null);
        assertEquals(10, side.getSlots());
        assertTrue(side.insertItem(OvenBlockEntity.OUTPUT_SLOT, new ItemStack(Items.BREAD, 4), false).m_41619_());
        assertTrue(side.insertItem(0, new ItemStack(Items.WHEAT), false).m_41619_());
        assertEquals("1 minecraft:wheat", oven.m_8020_(0).toString());

        IItemHandler below = oven.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElse(null);
        assertEquals(1, below.getSlots());
        assertFalse(below.isItemValid(0, new ItemStack(Items.BREAD)));
        assertEquals(1, below.insertItem(0, new ItemStack(Items.BREAD), false).m_41613_());
        assertEquals("3 minecraft:bread", below.extractItem(0, 3, false).toString());
        assertEquals("1 minecraft:bread", oven.m_8020_(OvenBlockEntity.OUTPUT_SLOT).toString());

        oven.m_6836_(5, new ItemStack(Items.EGG, 4));
        assertEquals("4 minecraft:egg", side.getStackInSlot(5).toString());
        assertEquals("1 minecraft:egg", oven.m_7407_(5, 1).toString());
        assertEquals("3 minecraft:egg", oven.m_8016_(5).toString());
        assertFalse(oven.m_7983_());
        oven.m_6211_();
        assertTrue(oven.m_7983_());
    }
}
