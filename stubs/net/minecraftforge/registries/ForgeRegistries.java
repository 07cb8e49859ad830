// Stand-in for Forge: the registries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
	public static final IForgeRegistry<Item> ITEMS = new Registry<>();
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new Registry<>();
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new Registry<>();
	public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new Registry<>();
	public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = new Registry<>();
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();
	public static final List<IForgeRegistry<?>> ALL =
			List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, MENU_TYPES, RECIPE_SERIALIZERS, RECIPE_TYPES, SOUND_EVENTS);

	private static class Registry<T> implements IForgeRegistry<T> {
		private final Map<ResourceLocation, T> values = new HashMap<>();
		private final Map<T, ResourceLocation> keys = new HashMap<>();

		@Override
		public T getValue(ResourceLocation id) {
			// An unknown id gives null here; Forge's block and item registries return their
			// default, air.
			return values.get(id);
		}

		@Override
		public ResourceLocation getKey(T value) {
			return keys.get(value);
		}

		@Override
		public void register(ResourceLocation id, T value) {
			// Unlike Forge's registries, this never freezes or rejects an entry after loading.
			values.put(id, value);
			keys.put(value, id);
		}
	}
}
