// Stand-in for Forge: the mod loader.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	/**
	 * Only a modId after [[mods]] with no '[' between them is found, which a full TOML parser such
	 * as Forge's would not require.
	 */
	private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");
	private static final List<String> LOADED = new ArrayList<>();

	public static List<String> loadedMods() {
		return LOADED;
	}

	/**
	 * Once: constructs each @Mod class whose id a META-INF/mods.toml lists, with its own event bus,
	 * then posts RegisterEvent for each registry in order, then client setup.
	 */
	public static synchronized void load() {
		if (!LOADED.isEmpty()) {
			return;
		}
		// The vanilla entries come first, as in the game.
		Blocks.f_50016_.m_49966_();
		Items.f_42422_.m_5456_();
		List<IEventBus> buses = new ArrayList<>();
		ClassLoader loader = ModLoader.class.getClassLoader();
		try {
			for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				List<String> ids;
				try (InputStream in = toml.openStream()) {
					ids = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).results().map(m -> m.group(1)).toList();
				}
				Path root = Path.of(toml.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
						String name = root.relativize(file).toString().replace(File.separatorChar, '.');
						Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
						Mod mod = type.getAnnotation(Mod.class);
						if (mod != null && ids.contains(mod.value())) {
							FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
							type.getConstructor().newInstance();
							buses.add(context.getModEventBus());
							LOADED.add(mod.value());
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		ForgeRegistries.ALL.forEach(registry -> buses.forEach(bus -> bus.post(new RegisterEvent(registry))));
		// Client setup comes straight after registration, while Forge posts common setup between
		// them.
		buses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
	}
}
