/*
 * Registers the item ovenonly:oven, a BlockItem for the oven block from ModBlocks with a fresh
 * Item.Properties; the block is fetched inside the supplier, so it is resolved only when
 * registration runs.
 */
package com.yourname.ovenonly.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ovenonly");

    public static final RegistryObject<Item> OVEN =
            ITEMS.register("oven", () ->
                    new BlockItem(ModBlocks.OVEN.get(), new Item.Properties()));
}
