// Stand-in for Minecraft: access to the dynamic registries, which nothing here reads.
package net.minecraft.core;

public interface RegistryAccess {
}
