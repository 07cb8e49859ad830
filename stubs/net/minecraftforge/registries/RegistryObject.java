// Stand-in for Forge: a registry entry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge's, no equals or hashCode: instances compare by identity.
 */
public class RegistryObject<T> {
	private final ResourceLocation id;
	private T value;

	RegistryObject(ResourceLocation id) {
		this.id = id;
	}

	ResourceLocation id() {
		return id;
	}

	void bind(T value) {
		this.value = value;
	}

	public T get() {
		if (value == null) {
			throw new NullPointerException("Registry Object not present: " + id);
		}
		return value;
	}
}
