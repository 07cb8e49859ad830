// Stand-in for Minecraft: the renderer's shaders; nothing is rendered here.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172817_() {
        return null;
    }
}
