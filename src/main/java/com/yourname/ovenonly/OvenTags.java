/*
 * Defines the block tag that decides which blocks directly below an oven can heat it.
 */
package com.yourname.ovenonly;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class OvenTags {
    public static final TagKey<Block> HEAT_SOURCES = BlockTags.create(
        new ResourceLocation("ovenonly", "heat_sources")
    );
}
