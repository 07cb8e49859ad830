// Stand-in for Forge: the loader. It constructs each @Mod class whose id a META-INF/mods.toml lists, then fills the registries and runs client setup.
package net.minecraftforge.fml;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> LOADED = new ArrayList<>();

    public static List<String> loadedMods() {
        return LOADED;
    }

    /** Loads every mod on the class path once; later calls do nothing. */
    public static synchronized void load() {
        if (!LOADED.isEmpty()) {
            return;
        }
        // The vanilla entries come first, as in the game.
        Blocks.f_50016_.m_49966_();
        Items.f_42422_.m_5456_();
        List<IEventBus> buses = new ArrayList<>();
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                List<String> ids = new ArrayList<>();
                try (InputStream in = toml.openStream()) {
                    Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        ids.add(matcher.group(1));
                    }
                }
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                        Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                        Mod mod = type.getAnnotation(Mod.class);
                        if (mod != null && ids.contains(mod.value())) {
                            IEventBus bus = new EventBus();
                            new FMLJavaModLoadingContext(bus);
                            type.getConstructor().newInstance();
                            buses.add(bus);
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
        buses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
    }
}
