// Stand-in for Forge: an item handler over a list of stacks, saved to NBT.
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
        if (stack.m_41619_() || !existing.m_41619_() && !ItemStack.m_150942_(stack, existing)) {
            return stack;
        }
        int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_();
        if (room <= 0) {
            return stack;
        }
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            ItemStack inserted = stack.m_41777_();
            inserted.setCount(existing.m_41613_() + moved);
            stacks.set(slot, inserted);
            onContentsChanged(slot);
        }
        ItemStack rest = stack.m_41777_();
        rest.shrink(moved);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int moved = Math.min(Math.min(amount, existing.m_41741_()), existing.m_41613_());
        if (existing.m_41619_() || moved <= 0) {
            return ItemStack.f_41583_;
        }
        if (!simulate) {
            ItemStack rest = existing.m_41777_();
            rest.shrink(moved);
            stacks.set(slot, rest.m_41619_() ? ItemStack.f_41583_ : rest);
            onContentsChanged(slot);
        }
        ItemStack taken = existing.m_41777_();
        taken.setCount(moved);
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

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Size", stacks.size());
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.putString("id", ForgeRegistries.ITEMS.getKey(stacks.get(i).m_41720_()).toString());
                item.m_128405_("Count", stacks.get(i).m_41613_());
                tag.m_128365_("Slot" + i, item);
            }
        }
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stacks = NonNullList.m_122780_(tag.m_128451_("Size"), ItemStack.f_41583_);
        for (int i = 0; i < stacks.size(); i++) {
            CompoundTag item = tag.m_128469_("Slot" + i);
            if (!item.getString("id").isEmpty()) {
                stacks.set(i, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.getString("id"))), item.m_128451_("Count")));
            }
        }
    }
}
