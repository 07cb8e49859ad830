// Stand-in for Minecraft: the client, with its level and font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Level f_91073_;
	public final Font font = new Font();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}
}
