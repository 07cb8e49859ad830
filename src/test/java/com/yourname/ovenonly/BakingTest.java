package com.yourname.ovenonly;

import static com.yourname.ovenonly.Ovens.fill;
import static com.yourname.ovenonly.Ovens.orbs;
import static com.yourname.ovenonly.Ovens.oven;
import static com.yourname.ovenonly.Ovens.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yourname.ovenonly.block.OvenBlock;
import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.init.ModRecipes;
import com.yourname.ovenonly.recipe.OvenRecipe;

import io.netty.buffer.Unpooled;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.ModLoader;

class BakingTest {
    private static final ItemStack E = ItemStack.f_41583_;

    private static ItemStack wheat() {
        return new ItemStack(Items.WHEAT);
    }

    private static boolean lit(ServerLevel level) {
        return level.m_8055_(Ovens.POS).m_61143_(OvenBlock.LIT);
    }

    @Test
    void bakesTheSampleRecipeOnALitCampfire() {
        ServerLevel level = Ovens.level(Blocks.CAMPFIRE.m_49966_());
        fill(level, wheat(), wheat(), wheat());
        tick(level, 199);
        assertTrue(lit(level));
        assertEquals(199, oven(level).getContainerData().m_6413_(0));
        assertTrue(oven(level).m_8020_(OvenBlockEntity.OUTPUT_SLOT).m_41619_());
        tick(level, 1);
        assertEquals("1 minecraft:bread", oven(level).m_8020_(OvenBlockEntity.OUTPUT_SLOT).toString());
        assertTrue(oven(level).m_8020_(0).m_41619_() && oven(level).m_8020_(2).m_41619_());
        tick(level, 1);
        assertFalse(lit(level));
    }

    @Test
    void aSmallerPatternMatchesAtAnOffsetAndLeavesItsRemainder() {
        ServerLevel level = Ovens.level(Blocks.CAMPFIRE.m_49966_());
        fill(level, E, E, E, E, new ItemStack(Items.MILK_BUCKET), new ItemStack(Items.SUGAR), E, new ItemStack(Items.EGG), wheat());
        tick(level, 100);
        assertEquals("1 minecraft:cake", oven(level).m_8020_(OvenBlockEntity.OUTPUT_SLOT).toString());
        assertEquals("1 minecraft:bucket", oven(level).m_8020_(4).toString());
        assertTrue(oven(level).m_8020_(5).m_41619_() && oven(level).m_8020_(8).m_41619_());
    }

    @Test
    void cooksOnlyWithHeatAMatchAndRoomInTheOutput() {
        ServerLevel level = Ovens.level(Blocks.MAGMA_BLOCK.m_49966_());
        fill(level, wheat(), wheat(), wheat());
        // An unlit campfire, then a block outside the tag.
        for (BlockState cold : List.of(Blocks.CAMPFIRE.m_49966_().m_61124_(BlockStateProperties.f_61443_, false), Blocks.f_50094_.m_49966_())) {
            level.m_7731_(Ovens.POS.m_7495_(), Blocks.MAGMA_BLOCK.m_49966_(), 3);
            tick(level, 5);
            assertEquals(5, oven(level).getContainerData().m_6413_(0));
            assertTrue(lit(level));
            level.m_7731_(Ovens.POS.m_7495_(), cold, 3);
            tick(level, 1);
            assertEquals(0, oven(level).getContainerData().m_6413_(0));
            assertFalse(lit(level));
        }

        level.m_7731_(Ovens.POS.m_7495_(), Blocks.MAGMA_BLOCK.m_49966_(), 3);
        // A stray item outside the pattern, a full output, another item in the output.
        for (ItemStack[] blocked : new ItemStack[][] {{wheat(), E}, {E, new ItemStack(Items.BREAD, 64)}, {E, new ItemStack(Items.CAKE)}}) {
            fill(level, wheat(), wheat(), wheat(), E);
            oven(level).m_6836_(OvenBlockEntity.OUTPUT_SLOT, E);
            tick(level, 3);
            assertEquals(3, oven(level).getContainerData().m_6413_(0));
            oven(level).m_6836_(3, blocked[0]);
            oven(level).m_6836_(OvenBlockEntity.OUTPUT_SLOT, blocked[1]);
            tick(level, 1);
            assertEquals(0, oven(level).getContainerData().m_6413_(0));
            assertFalse(lit(level));
        }
    }

    @Test
    void eachCraftStoresExperienceAndAnOutputChangePaysItAll() {
        ServerLevel level = Ovens.level(Blocks.MAGMA_BLOCK.m_49966_());
        fill(level, new ItemStack(Items.WHEAT, 2), new ItemStack(Items.WHEAT, 2), new ItemStack(Items.WHEAT, 2));
        tick(level, 200);
        assertEquals(0.35F, oven(level).getExperience());
        assertEquals(List.of(), orbs(level));
        tick(level, 200);
        assertEquals(List.of(7), orbs(level));
        assertEquals(0.35F, oven(level).getExperience());
        assertEquals("2 minecraft:bread", oven(level).m_7407_(OvenBlockEntity.OUTPUT_SLOT, 2).toString());
        assertEquals(List.of(7, 7), orbs(level));
        assertEquals(0.0F, oven(level).getExperience());
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    void recipesComeFromJsonWithDefaultsAndSurviveTheNetwork() {
        ModLoader.load();
        OvenRecipe bread = new RecipeManager().m_44013_(ModRecipes.OVEN_RECIPE_TYPE.get()).stream()
                .filter(recipe -> recipe.m_6423_().equals(new ResourceLocation("ovenonly", "bread"))).findFirst().orElseThrow();
        assertEquals(200, bread.getCookTime());
        assertEquals(0.35F, bread.getExperience());

        ResourceLocation id = new ResourceLocation("ovenonly", "test");
        OvenRecipe recipe = OvenRecipe.SERIALIZER.m_6729_(id, json(
                "{pattern: ['W ', 'SW'], key: {W: {item: 'minecraft:wheat'}, S: [{item: 'minecraft:sugar'}, {item: 'minecraft:egg'}]},"
                        + " result: {item: 'minecraft:bread', count: 2}}"));
        assertEquals(200, recipe.getCookTime());
        assertEquals(0.0F, recipe.getExperience());

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        OvenRecipe.SERIALIZER.m_6178_(buf, recipe);
        OvenRecipe copy = OvenRecipe.SERIALIZER.m_8005_(id, buf);
        assertTrue(copy.m_8004_(2, 2) && !copy.m_8004_(1, 2) && !copy.m_8004_(2, 1));
        assertEquals(recipe.m_7527_(), copy.m_7527_());
        assertEquals("2 minecraft:bread", copy.m_8043_(null).toString());
        assertEquals(200, copy.getCookTime());
        assertEquals(0.0F, copy.getExperience());
    }

    @Test
    void malformedRecipesAreErrors() {
        ModLoader.load();
        ResourceLocation id = new ResourceLocation("ovenonly", "bad");
        String rest = ", key: {W: {item: 'minecraft:wheat'}}, result: {item: 'minecraft:bread'}}";
        for (String pattern : List.of("[]", "['WW', 'W']", "['WX']")) {
            assertThrows(IllegalArgumentException.class, () -> OvenRecipe.SERIALIZER.m_6729_(id, json("{pattern: " + pattern + rest)));
        }
    }
}
