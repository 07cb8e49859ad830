// Stand-in for Minecraft: block tags, read from data/<ns>/tags/blocks/.
package net.minecraft.tags;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags {
	private static final Map<TagKey<Block>, Set<Block>> MEMBERS = new ConcurrentHashMap<>();

	public static TagKey<Block> create(ResourceLocation id) {
		return new TagKey<>(id);
	}

	public static boolean contains(TagKey<Block> tag, Block block) {
		return MEMBERS.computeIfAbsent(tag, BlockTags::load).contains(block);
	}

	/**
	 * Loads tag files from the class path on first use; unlike Minecraft, it expands no "#tag"
	 * entries and ignores "replace".
	 */
	private static Set<Block> load(TagKey<Block> tag) {
		Set<Block> blocks = new HashSet<>();
		String file = "data/" + tag.location().namespace() + "/tags/blocks/" + tag.location().path() + ".json";
		try {
			for (URL url : Collections.list(BlockTags.class.getClassLoader().getResources(file))) {
				for (JsonElement id : GsonHelper.read(url).getAsJsonArray("values")) {
					blocks.add(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id.getAsString())));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return blocks;
	}
}
