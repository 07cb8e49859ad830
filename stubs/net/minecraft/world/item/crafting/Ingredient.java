// Stand-in for Minecraft: what a recipe cell accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Ingredient(List<Item> items) implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of());

	public boolean m_43947_() {
		return items.isEmpty();
	}

	@Override
	public boolean test(ItemStack stack) {
		return items.isEmpty() ? stack.m_41619_() : !stack.m_41619_() && items.contains(stack.m_41720_());
	}

	public static Ingredient m_43917_(JsonElement json) {
		List<Item> items = new ArrayList<>();
		// Every entry becomes one item, where Minecraft's also takes tag entries.
		for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
			items.add(ShapedRecipe.itemFromJson(entry.getAsJsonObject()));
		}
		return new Ingredient(items);
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		List<Item> items = new ArrayList<>();
		// A plain int count, where Minecraft uses a varint.
		for (int i = buf.readInt(); i > 0; i--) {
			items.add(buf.m_130267_().m_41720_());
		}
		return new Ingredient(items);
	}

	public void m_43923_(FriendlyByteBuf buf) {
		buf.writeInt(items.size());
		items.forEach(item -> buf.m_130055_(new ItemStack(item)));
	}
}
