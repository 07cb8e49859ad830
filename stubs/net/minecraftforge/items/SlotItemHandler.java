// Stand-in for Forge: a menu slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler itemHandler;

	public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
		super(new SimpleContainer(0), index, x, y);
		this.itemHandler = itemHandler;
	}

	@Override
	public ItemStack m_7993_() {
		return itemHandler.getStackInSlot(getContainerSlot());
	}

	/**
	 * This works only with an ItemStackHandler, while Forge's slot accepts any modifiable handler.
	 */
	@Override
	public void m_5852_(ItemStack stack) {
		((ItemStackHandler) itemHandler).setStackInSlot(getContainerSlot(), stack);
		m_6654_();
	}

	@Override
	public boolean m_5857_(ItemStack stack) {
		return itemHandler.isItemValid(getContainerSlot(), stack);
	}
}
