/*
 * Connects the oven to JEI: it registers one recipe category, feeds it every recipe of the oven
 * recipe type held by the client's recipe manager, and marks the oven block's item as the
 * catalyst. UID is both the plugin id and the id of BAKING_TYPE, which OvenRecipeCategory also
 * reports, so category, recipes and catalyst all meet on that one JEI type.
 */
package com.yourname.ovenonly.jei;

import com.yourname.ovenonly.init.ModBlocks;
import com.yourname.ovenonly.init.ModRecipes;
import com.yourname.ovenonly.recipe.OvenRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class OvenJeiPlugin implements IModPlugin {
    public static final ResourceLocation UID = new ResourceLocation("ovenonly", "baking");
    public static final RecipeType<OvenRecipe> BAKING_TYPE = new RecipeType<>(UID, OvenRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new OvenRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read through f_91073_ of Minecraft.m_91087_(); their count is printed to
        // standard output and the same list is then passed to JEI under BAKING_TYPE.
        RecipeManager manager = Minecraft.m_91087_().f_91073_.m_7465_();
        List<OvenRecipe> recipes = manager.m_44013_(ModRecipes.OVEN_RECIPE_TYPE.get());
        System.out.println("[OvenOnly] Found " + recipes.size() + " baking recipes for JEI");
        registration.addRecipes(BAKING_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.OVEN.get()), BAKING_TYPE);
    }
}
