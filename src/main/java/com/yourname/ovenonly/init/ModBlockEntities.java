/*
 * Registers the block entity type ovenonly:oven, built from OvenBlockEntity's constructor and the
 * oven block; BLOCK_ENTITIES has no register method in this class, so its owner must attach it to
 * the mod event bus.
 */
package com.yourname.ovenonly.init;

import com.yourname.ovenonly.block.entity.OvenBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ovenonly");

    /**
     * ModBlocks.OVEN.get() sits inside the supplier, so the block is looked up only when
     * registration runs, not when this class loads.
     */
    public static final RegistryObject<BlockEntityType<OvenBlockEntity>> OVEN =
            BLOCK_ENTITIES.register("oven", () ->
                    BlockEntityType.Builder.m_155273_(OvenBlockEntity::new, ModBlocks.OVEN.get()).m_58966_(null));
}
