/*
 * Tells JEI how to draw an oven recipe: a cropped region of the oven GUI texture as background,
 * the oven item as icon, up to nine input slots in a 3x3 grid and one output slot. Slot
 * coordinates are relative to the cropped background, so each equals the matching OvenMenu slot
 * position minus the crop origin (27, 14).
 */
package com.yourname.ovenonly.jei;

import com.yourname.ovenonly.init.ModBlocks;
import com.yourname.ovenonly.recipe.OvenRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class OvenRecipeCategory implements IRecipeCategory<OvenRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("ovenonly", "baking");

    private final IDrawable background;
    private final IDrawable icon;

    public OvenRecipeCategory(IGuiHelper guiHelper) {
        // The crop starts at pixel (27, 14) of oven_gui.png and spans 124 wide by 58 tall.
        background = guiHelper.createDrawable(
                new ResourceLocation("ovenonly", "textures/gui/oven_gui.png"),
                27, 14, 124, 58);

        icon = guiHelper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(ModBlocks.OVEN.get()));
    }

    @Override
    public RecipeType<OvenRecipe> getRecipeType() {
        return OvenJeiPlugin.BAKING_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("block.ovenonly.oven");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * The output slot at (97, 21) is OvenMenu's output at (124, 35) less the crop origin; its
     * stack comes from m_8043_ called with null.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, OvenRecipe recipe, IFocusGroup focuses) {
        // 3x3 input slots
        for (int i = 0; i < 9; i++) {
            // Ingredient i goes to column i % 3 and row i / 3; for i = 5 that gives x = 2*18+3 =
            // 39 and y = 1*18+3 = 21, matching OvenMenu's 30+2*18 = 66 and 17+18 = 35 minus (27,
            // 14).
            int x = (i % 3) * 18 + 3;
            int y = (i / 3) * 18 + 3;
            // Indices past the end of the ingredient list use Ingredient.f_43901_, and a slot is
            // added only when m_43947_ is false, so a recipe with fewer than nine ingredients
            // leaves gaps instead of reading past its list.
            Ingredient ingredient = recipe.m_7527_().size() > i
                    ? recipe.m_7527_().get(i) : Ingredient.f_43901_;
            if (!ingredient.m_43947_()) {
                builder.addSlot(RecipeIngredientRole.INPUT, x, y).addIngredients(ingredient);
            }
        }

        // Output slot
        builder.addSlot(RecipeIngredientRole.OUTPUT, 97, 21)
                .addItemStack(recipe.m_8043_(null));
    }
}
