/*
 * Registers the one block ovenonly:oven as an OvenBlock whose properties are derived from
 * Blocks.f_50094_ and then adjusted by two further calls, one of them with 3.5F twice;
 * ModBlockEntities and ModItems reach this block through OVEN.
 */
package com.yourname.ovenonly.init;

import com.yourname.ovenonly.block.OvenBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "ovenonly");

    public static final RegistryObject<OvenBlock> OVEN =
            BLOCKS.register("oven", () ->
                    new OvenBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50094_)
                            .m_60913_(3.5F, 3.5F)
                            .m_60999_()));
}
