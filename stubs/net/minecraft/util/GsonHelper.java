// Stand-in for Minecraft: typed reads of JSON members.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class GsonHelper {
	public static JsonObject read(URL url) {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static JsonObject m_13930_(JsonObject json, String name) {
		if (!(json.get(name) instanceof JsonObject member)) {
			throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
		}
		return member;
	}

	public static JsonArray m_13933_(JsonObject json, String name) {
		if (!(json.get(name) instanceof JsonArray member)) {
			throw new JsonSyntaxException("Expected " + name + " to be a JsonArray");
		}
		return member;
	}

	/**
	 * Unlike Minecraft, a string such as "5" is parsed here instead of raising
	 * JsonSyntaxException, and other bad values throw Gson's own exceptions.
	 */
	public static int m_13824_(JsonObject json, String name, int fallback) {
		JsonElement member = json.get(name);
		return member == null ? fallback : member.getAsInt();
	}

	public static float m_13820_(JsonObject json, String name, float fallback) {
		JsonElement member = json.get(name);
		return member == null ? fallback : member.getAsFloat();
	}
}
