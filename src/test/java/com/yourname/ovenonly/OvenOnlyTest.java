package com.yourname.ovenonly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.yourname.ovenonly.block.OvenBlock;
import com.yourname.ovenonly.init.ModBlockEntities;
import com.yourname.ovenonly.init.ModBlocks;
import com.yourname.ovenonly.init.ModItems;
import com.yourname.ovenonly.init.ModMenus;
import com.yourname.ovenonly.init.ModRecipes;
import com.yourname.ovenonly.init.ModSounds;
import com.yourname.ovenonly.recipe.OvenRecipe;
import com.yourname.ovenonly.screen.OvenScreen;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class OvenOnlyTest {
    @Test
    void loadingFillsEveryRegistryAndRegistersTheScreen() {
        ModLoader.load();
        ResourceLocation oven = new ResourceLocation("ovenonly", "oven");
        assertInstanceOf(OvenBlock.class, ForgeRegistries.BLOCKS.getValue(oven));
        assertSame(ModItems.OVEN.get(), ForgeRegistries.ITEMS.getValue(oven));
        assertSame(ModItems.OVEN.get(), ModBlocks.OVEN.get().m_5456_());
        assertSame(ModBlockEntities.OVEN.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(oven));
        assertSame(ModMenus.OVEN.get(), ForgeRegistries.MENU_TYPES.getValue(oven));
        ResourceLocation baking = new ResourceLocation("ovenonly", "baking");
        assertSame(OvenRecipe.SERIALIZER, ForgeRegistries.RECIPE_SERIALIZERS.getValue(baking));
        assertSame(ModRecipes.OVEN_RECIPE_TYPE.get(), ForgeRegistries.RECIPE_TYPES.getValue(baking));
        assertSame(ModSounds.OVEN_OPEN.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ovenonly", "oven_open")));
        assertEquals(new ResourceLocation("ovenonly", "block.oven.open"), ModSounds.OVEN_OPEN.get().getLocation());
        assertSame(ModSounds.OVEN_CLOSE.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ovenonly", "oven_close")));
        assertEquals(new ResourceLocation("ovenonly", "block.oven.close"), ModSounds.OVEN_CLOSE.get().getLocation());

        Player player = new Player(new Level(true));
        assertInstanceOf(OvenScreen.class, MenuScreens.create(ModMenus.OVEN.get(), 1, player.getInventory(), Component.m_237115_("block.ovenonly.oven")));
    }
}
