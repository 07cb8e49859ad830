// Stand-in for Minecraft: a translatable text.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.GsonHelper;
import net.minecraftforge.fml.ModLoader;

public record Component(String key) {
	private static final Map<String, JsonObject> LANG = new ConcurrentHashMap<>();

	public static Component m_237115_(String key) {
		return new Component(key);
	}

	/**
	 * Translates from loaded mods' en_us.json only, whatever language the game is set to.
	 */
	public String getString() {
		for (String mod : ModLoader.loadedMods()) {
			JsonObject lang = LANG.computeIfAbsent(mod, id -> {
				URL url = Component.class.getClassLoader().getResource("assets/" + id + "/lang/en_us.json");
				return url == null ? new JsonObject() : GsonHelper.read(url);
			});
			if (lang.has(key)) {
				return lang.get(key).getAsString();
			}
		}
		return key;
	}
}
