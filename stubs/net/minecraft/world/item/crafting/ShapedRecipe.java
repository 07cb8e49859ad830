// Stand-in for Minecraft: the shaped recipe's JSON readers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
	public static Item itemFromJson(JsonObject json) {
		String id = json.get("item").getAsString();
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null) {
			throw new JsonSyntaxException("Unknown item '" + id + "'");
		}
		return item;
	}

	public static ItemStack m_151274_(JsonObject json) {
		// A count below 1 is accepted here, while Minecraft rejects it.
		return new ItemStack(itemFromJson(json), GsonHelper.m_13824_(json, "count", 1));
	}
}
