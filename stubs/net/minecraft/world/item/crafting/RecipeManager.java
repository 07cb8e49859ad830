// Stand-in for Minecraft: the recipes of data/<ns>/recipes/ on the class path.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
	private final List<Recipe<?>> recipes = new ArrayList<>();

	/** Reads every recipe through the serializer its "type" names; one that fails is skipped with its error printed. */
	public RecipeManager() {
		// Reads recipes straight from the class path when constructed, with no data packs, and
		// ignores Forge "conditions", so it loads recipes that Forge would skip.
		try {
			for (URL root : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
				Path data = Path.of(root.toURI());
				try (Stream<Path> files = Files.walk(data)) {
					files.map(data::relativize).filter(file -> file.getNameCount() > 2 && file.getName(1).toString().equals("recipes")
							&& file.toString().endsWith(".json")).sorted().forEach(file -> load(data, file));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private void load(Path data, Path file) {
		String path = file.subpath(2, file.getNameCount()).toString().replace(File.separatorChar, '/');
		ResourceLocation id = new ResourceLocation(file.getName(0).toString(), path.substring(0, path.length() - 5));
		try {
			JsonObject json = GsonHelper.read(data.resolve(file).toUri().toURL());
			recipes.add(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())).m_6729_(id, json));
		} catch (IOException | RuntimeException e) {
			System.err.println("Parsing error loading recipe " + id + ": " + e);
		}
	}

	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		return m_44013_(type).stream().filter(recipe -> recipe.m_5818_(container, level)).findFirst();
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		return recipes.stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
	}
}
