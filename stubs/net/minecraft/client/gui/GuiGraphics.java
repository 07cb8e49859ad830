// Stand-in for Minecraft: records what would be drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		// Throws for an absent texture; the game draws a missing-texture pattern instead.
		if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
			throw new IllegalStateException("Missing texture " + texture);
		}
		drawn.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
	}

	public void drawString(Font font, Component text, int x, int y) {
		drawn.add("text " + text.getString() + " " + x + " " + y);
	}
}
