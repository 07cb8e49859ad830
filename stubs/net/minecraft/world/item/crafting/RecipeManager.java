// Stand-in for Minecraft: every data/<ns>/recipes/**/*.json on the class path, read through the serializer its type names.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public RecipeManager() {
        try {
            for (URL root : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                Path data = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    files.filter(file -> file.toString().endsWith(".json")).sorted().forEach(file -> load(data, file));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load(Path data, Path absolute) {
        Path file = data.relativize(absolute);
        if (file.getNameCount() < 3 || !file.getName(1).toString().equals("recipes")) {
            return;
        }
        String path = file.subpath(2, file.getNameCount()).toString().replace('\\', '/');
        ResourceLocation id = new ResourceLocation(file.getName(0).toString(), path.substring(0, path.length() - 5));
        try {
            JsonObject json = GsonHelper.read(absolute.toUri().toURL());
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            recipes.put(id, serializer.m_6729_(id, json));
        } catch (IOException | RuntimeException e) {
            System.err.println("Parsing error loading recipe " + id + ": " + e);
        }
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44013_(type).stream().filter(recipe -> recipe.m_5818_(container, level)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.values().stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
    }
}
