// Stand-in for Minecraft: a translatable text.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import java.net.URL;

import net.minecraft.util.GsonHelper;
import net.minecraftforge.fml.ModLoader;

public record Component(String key) {
	public static Component m_237115_(String key) {
		return new Component(key);
	}

	public String getString() {
		for (String mod : ModLoader.loadedMods()) {
			URL url = Component.class.getClassLoader().getResource("assets/" + mod + "/lang/en_us.json");
			JsonObject lang = url == null ? new JsonObject() : GsonHelper.read(url);
			if (lang.has(key)) {
				return lang.get(key).getAsString();
			}
		}
		return key;
	}
}
