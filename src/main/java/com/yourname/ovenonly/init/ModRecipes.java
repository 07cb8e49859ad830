/*
 * Registers the oven recipe serializer and recipe type, both named ovenonly:baking, and attaches
 * both registers to the mod event bus in register, which must run before either RegistryObject's
 * get is called.
 */
package com.yourname.ovenonly.init;

import com.yourname.ovenonly.recipe.OvenRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "ovenonly");
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "ovenonly");

    /**
     * Hands back the static OvenRecipe.SERIALIZER field rather than building a new serializer.
     */
    public static final RegistryObject<RecipeSerializer<OvenRecipe>> OVEN_SERIALIZER =
            SERIALIZERS.register("baking", () -> OvenRecipe.SERIALIZER);

    /**
     * The type carries the same ovenonly:baking location it is registered under; OvenJeiPlugin
     * reads recipes of this type through OVEN_RECIPE_TYPE.
     */
    public static final RegistryObject<RecipeType<OvenRecipe>> OVEN_RECIPE_TYPE =
            TYPES.register("baking", () -> RecipeType.simple(
                    new ResourceLocation("ovenonly", "baking")));

    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
        TYPES.register(bus);
    }
}
