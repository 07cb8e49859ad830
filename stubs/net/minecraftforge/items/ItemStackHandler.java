// Stand-in for Forge: an item handler over a list of stacks.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStackHandler implements IItemHandler {
	protected NonNullList<ItemStack> stacks;

	public ItemStackHandler(int size) {
		this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		int moved = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_());
		if (stack.m_41619_() || moved <= 0 || !existing.m_41619_() && !ItemStack.m_150942_(stack, existing)) {
			return stack;
		}
		if (!simulate) {
			stacks.set(slot, stack.copyWithCount(existing.m_41613_() + moved));
			onContentsChanged(slot);
		}
		return stack.copyWithCount(stack.m_41613_() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		ItemStack taken = existing.copyWithCount(Math.min(Math.min(amount, existing.m_41741_()), existing.m_41613_()));
		if (!simulate && !taken.m_41619_()) {
			stacks.set(slot, existing.copyWithCount(existing.m_41613_() - taken.m_41613_()));
			onContentsChanged(slot);
		}
		return taken;
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	protected void onContentsChanged(int slot) {
	}

	/**
	 * Only each item's id and count are saved, under ItemN and CountN keys, while Forge writes an
	 * Items list with each stack's full tag and its Slot.
	 */
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("Size", stacks.size());
		for (int i = 0; i < stacks.size(); i++) {
			if (!stacks.get(i).m_41619_()) {
				tag.putString("Item" + i, ForgeRegistries.ITEMS.getKey(stacks.get(i).m_41720_()).toString());
				tag.m_128405_("Count" + i, stacks.get(i).m_41613_());
			}
		}
		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		stacks = NonNullList.m_122780_(tag.m_128451_("Size"), ItemStack.f_41583_);
		for (int i = 0; i < stacks.size(); i++) {
			stacks.set(i, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("Item" + i))), tag.m_128451_("Count" + i)));
		}
	}
}
