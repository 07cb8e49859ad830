// Stand-in for Minecraft: an active effect.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
	public int m_19564_() {
		return amplifier;
	}
}
