// Stand-in for Minecraft: the dynamic registries.
package net.minecraft.core;

public interface RegistryAccess {
}
