// Stand-in for Minecraft: vanilla items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	/**
	 * Pickaxes here have no tier, durability or mining speed; only their stack size of one matches
	 * Minecraft.
	 */
	public static final Item f_42422_ = register("wooden_pickaxe", new PickaxeItem(new Item.Properties().stacksTo(1)));
	public static final Item f_42427_ = register("stone_pickaxe", new PickaxeItem(new Item.Properties().stacksTo(1)));
	public static final Item f_42385_ = register("iron_pickaxe", new PickaxeItem(new Item.Properties().stacksTo(1)));
	public static final Item f_42390_ = register("diamond_pickaxe", new PickaxeItem(new Item.Properties().stacksTo(1)));
	public static final Item f_42395_ = register("netherite_pickaxe", new PickaxeItem(new Item.Properties().stacksTo(1)));
	public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
	public static final Item BREAD = register("bread", new Item(new Item.Properties()));
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
	public static final Item GLASS_BOTTLE = register("glass_bottle", new Item(new Item.Properties()));
	public static final Item HONEY_BOTTLE = register("honey_bottle",
			new Item(new Item.Properties().stacksTo(16).craftRemainder(GLASS_BOTTLE)));

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
		return item;
	}
}
