/*
 * Holds one oven recipe: an ingredient pattern of width by height, plus output, cook time and
 * experience. It is checked against the first nine slots of a SimpleContainer, read as a 3x3 grid,
 * at every offset where the pattern fits. The nested Serializer builds a recipe from JSON pattern
 * rows and a key that maps characters to ingredients. It also writes and reads recipes on the
 * network, so both network methods must keep the same field order. m_7527_ spreads the pattern
 * into a fixed 3x3 list.
 */
package com.yourname.ovenonly.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yourname.ovenonly.init.ModRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class OvenRecipe implements Recipe<SimpleContainer> {
	private final ResourceLocation id;
	private final ItemStack output;
	/**
	 * Row-major list of width * height entries from JSON, where pattern cell (x, y) sits at index
	 * x + y * width.
	 */
	private final NonNullList<Ingredient> recipeItems;
	private final int cookTime;
	private final float experience;
	private final int width;
	private final int height;

	public OvenRecipe(ResourceLocation id, ItemStack output,
					  NonNullList<Ingredient> recipeItems, int cookTime, float experience,
					  int width, int height) {
		this.id = id;
		this.output = output;
		this.recipeItems = recipeItems;
		this.cookTime = cookTime;
		this.experience = experience;
		this.width = width;
		this.height = height;
	}


	@Override
	public boolean m_5818_(SimpleContainer container, Level level) {
		// 检查容器是否有足够的槽位空间
		if (container.m_6643_() < 9) {
			return false;
		}

		// 遍历所有可能的起始位置
		for (int i = 0; i <= 3 - height; i++) {
			for (int j = 0; j <= 3 - width; j++) {
				if (checkMatch(container, j, i)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks one placement: each of the nine slots is compared with the pattern cell shifted by
	 * the offset. Slots outside the shifted pattern get Ingredient.f_43901_ and must pass the
	 * m_41619_ check instead of an ingredient test.
	 */
	private boolean checkMatch(SimpleContainer container, int xOffset, int yOffset) {
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				int index = x + y * 3; // 容器槽位索引
				// Example: width 2 at offset x 1, y 0, the slot at x 2, y 0 is container slot 2
				// and pattern index 1.
				int recipeIndex = (x - xOffset) + (y - yOffset) * width; // 合成表索引

				Ingredient ingredient = Ingredient.f_43901_;
				// 仅当位置在合成表范围内才获取配方
				if (x - xOffset >= 0 && x - xOffset < width &&
					y - yOffset >= 0 && y - yOffset < height &&
					recipeIndex < recipeItems.size()) {
					ingredient = recipeItems.get(recipeIndex);
				}

				ItemStack slot = container.m_8020_(index);
				if (ingredient.m_43947_()) {
					if (!slot.m_41619_()) return false;
				} else {
					if (!ingredient.test(slot)) return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
		// 返回结果的拷贝，避免修改原始数据
		return this.output.m_41777_();
	}

	public boolean m_8004_(int width, int height) {
		// True when the given grid is at least as large as the pattern in both directions.
		return width >= this.width && height >= this.height;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess registryAccess) {
		return output.m_41777_();
	}
	/**
	 * Always 9 entries: the cell at column x, row y of the pattern sits at index x + y * 3.
	 */
	public NonNullList<Ingredient> m_7527_() {
		// 为 JEI 提供 3x3 布局的合成表
		NonNullList<Ingredient> jeiIngredients = NonNullList.m_122780_(9, Ingredient.f_43901_);

		// 按行列将原合成表填入 3x3 槽位
		for (int i = 0; i < recipeItems.size() && i < 9; i++) {
			// Pattern index i is column i % width and row i / width, so with width 2, i = 3 lands
			// at 1 + 1 * 3 = 4.
			jeiIngredients.set(i % width + i / width * 3, recipeItems.get(i));
		}

		return jeiIngredients;
	}

	public int getCookTime() {
		return cookTime;
	}

	public float getExperience() {
		return experience;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return ModRecipes.OVEN_SERIALIZER.get();
	}

	@Override
	public RecipeType<?> m_6671_() {
		return ModRecipes.OVEN_RECIPE_TYPE.get();
	}

	public static class Serializer implements RecipeSerializer<OvenRecipe> {

		@Override
		public OvenRecipe m_6729_(ResourceLocation id, JsonObject json) {
			// 解析输出
			ItemStack output = ShapedRecipe.m_151274_(
					GsonHelper.m_13930_(json, "result")
			);

			// 解析其他参数
			int cookTime = GsonHelper.m_13824_(json, "cooktime", 200);
			// A missing cooktime falls back to 200, and a missing experience falls back to 0.
			float experience = GsonHelper.m_13820_(json, "experience", 0f);

			// 解析合成表结构
			JsonArray patternJson = GsonHelper.m_13933_(json, "pattern");
			int height = patternJson.size();
			if (height == 0) {
				throw new IllegalArgumentException("Pattern is empty for recipe " + id);
			}
			// The first row fixes the width, and every row is checked against it below.
			int width = patternJson.get(0).getAsString().length();

			// 初始化合成表
			NonNullList<Ingredient> inputs = NonNullList.m_122780_(
					width * height,
					Ingredient.f_43901_
			);

			// 解析键槽信息
			JsonObject keyJson = GsonHelper.m_13930_(json, "key");

			// 转换模式字符串
			String[] pattern = new String[height];
			for (int i = 0; i < height; i++) {
				pattern[i] = patternJson.get(i).getAsString();
			}

			// 逐行验证模式并填充合成表
			for (int y = 0; y < height; y++) {
				String row = pattern[y];
				if (row.length() != width) {
					throw new IllegalArgumentException(
							"Invalid pattern: all rows must have the same length for recipe " + id
					);
				}
				for (int x = 0; x < width; x++) {
					char c = row.charAt(x);
					int index = x + y * width;

					// A space leaves the cell at Ingredient.f_43901_; any other character must be
					// a key in the key object, or parsing throws.
					if (c != ' ') {
						if (!keyJson.has(String.valueOf(c))) {
							throw new IllegalArgumentException(
									"Undefined key '" + c + "' in pattern for recipe " + id
							);
						}
						Ingredient ingredient = Ingredient.m_43917_(keyJson.get(String.valueOf(c)));
						inputs.set(index, ingredient);
					}
				}
			}

			return new OvenRecipe(
					id,
					output,
					inputs,
					cookTime,
					experience,
					width,
					height
			);
		}

		@Nullable
		@Override
		public OvenRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			// Reads in exactly the order m_6178_ writes: width, height, width * height
			// ingredients, output, cook time, experience.
			int width = buf.readInt();
			int height = buf.readInt();

			NonNullList<Ingredient> inputs = NonNullList.m_122780_(
					width * height,
					Ingredient.f_43901_
			);

			for (int i = 0; i < inputs.size(); i++) {
				inputs.set(i, Ingredient.m_43940_(buf));
			}

			ItemStack output = buf.m_130267_();
			int cookTime = buf.readInt();
			float experience = buf.readFloat();

			return new OvenRecipe(
					id,
					output,
					inputs,
					cookTime,
					experience,
					width,
					height
			);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, OvenRecipe recipe) {
			buf.writeInt(recipe.width);
			buf.writeInt(recipe.height);
			// Writes one ingredient per list entry; the reader expects width * height of them.
			for (Ingredient ingredient : recipe.recipeItems) {
				ingredient.m_43923_(buf);
			}
			buf.m_130055_(recipe.output);
			buf.writeInt(recipe.cookTime);
			buf.writeFloat(recipe.experience);
		}
	}
	public static final RecipeSerializer<OvenRecipe> SERIALIZER = new Serializer();
}
