// Stand-in for Minecraft: a player.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	private final Inventory inventory = new Inventory(this);
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private int menuId;
	public AbstractContainerMenu containerMenu;

	public Player(Level level) {
		super(level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Always slot 0, whereas Minecraft uses the selected hotbar slot.
	 */
	public ItemStack m_21205_() {
		return inventory.m_8020_(0);
	}

	public void setMainHandItem(ItemStack stack) {
		inventory.m_6836_(0, stack);
	}

	public void addEffect(MobEffectInstance effect) {
		effects.put(effect.effect(), effect);
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public OptionalInt m_5893_(MenuProvider provider) {
		containerMenu = provider.m_7208_(++menuId, inventory, this);
		return OptionalInt.of(menuId);
	}

	public void closeContainer() {
		containerMenu.m_6877_(this);
		// Leaves no menu open; Minecraft falls back to the player's inventory menu.
		containerMenu = null;
	}
}
