/*
 * Holds one oven's ten item slots, cooking progress and stored experience, and runs the cooking on
 * the server. Each tick checks the block below for a heat source, matches the nine input stacks
 * against the oven recipe type, advances progress while the result fits the output slot, and
 * crafts once progress reaches the recipe's cook time. The ItemStackHandler is the single store:
 * the Container methods, the item capability and the menu all reach the items through it. Its
 * change callback pays out stored experience whenever the output slot changes, and data lets the
 * menu read and write progress, maxProgress and litTime.
 */
package com.yourname.ovenonly.block.entity;

import com.yourname.ovenonly.OvenTags;
import com.yourname.ovenonly.init.ModBlockEntities;
import com.yourname.ovenonly.init.ModRecipes;
import com.yourname.ovenonly.menu.OvenMenu;
import com.yourname.ovenonly.recipe.OvenRecipe;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class OvenBlockEntity extends BlockEntity implements Container, MenuProvider {

    /**
     * Slots 0 to 8 are inputs and slot 9 is the output, so TOTAL_SLOTS must stay INPUT_SIZE + 1
     * and OUTPUT_SLOT must equal INPUT_SIZE.
     */
    public static final int INPUT_SIZE = 9;
    public static final int OUTPUT_SLOT = 9;
    public static final int TOTAL_SLOTS = 10;

    public final ItemStackHandler inventory = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            // Every change is saved. Any change to the output slot on the server also pays out all
            // stored experience as orbs at the block centre and zeroes it. This covers a crafted
            // insert, an extraction or a clear.
            OvenBlockEntity.this.m_6596_();
            // craft inserts the result before it adds the recipe's experience, so a craft's own
            // experience is not part of the payout that its insert triggers and waits for the next
            // output change. A stored 0.04 gives (int)0.8 = 0 points but is still zeroed.
            if (slot == OUTPUT_SLOT && !f_58857_.f_46443_ && f_58857_ instanceof ServerLevel level) {
                float exp = OvenBlockEntity.this.experience;
                if (exp > 0) {
                    ExperienceOrb.m_147082_(level, f_58858_.m_252807_(), (int)(exp * 20));
                    OvenBlockEntity.this.experience = 0;
                    OvenBlockEntity.this.m_6596_();
                }
            }
            super.onContentsChanged(slot);
        }
    };

    /**
     * One shared wrapper serves every side except DOWN, and invalidateCaps invalidates it.
     */
    private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);

    /**
     * progress counts cooking ticks toward maxProgress, and maxProgress stays 200 until a cooking
     * tick copies the recipe's cook time. litTime is 1 or 0, is rewritten every server tick and is
     * never saved.
     */
    private int progress = 0;
    private int maxProgress = 200;
    private float experience = 0.0F;
    private int heatFlag = 0;
    private int litTime = 0;

    /**
     * OvenBlock reads this when the block is removed; reading does not clear the value.
     */
    public float getExperience() {
        return experience;
    }

    /**
     * Only resets the field; unlike the payout path, it does not call m_6596_.
     */
    public void clearExperience() {
        this.experience = 0;
    }

    /**
     * Four entries are declared but only indexes 0 to 2 are backed: index 3 reads 0 and ignores
     * writes. Writes go straight into the fields, so a value set through the menu replaces the
     * entity's own.
     */
    private final SimpleContainerData data = new SimpleContainerData(4) {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> litTime;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
                case 2 -> litTime = value;
                default -> {}
            }
        }
    };

    public SimpleContainerData getContainerData() {
        return data;
    }

    public OvenBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.OVEN.get(), pos, state);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // litTime is not written, because tick recomputes it from the block below.
        tag.m_128365_("inventory", inventory.serializeNBT());
        tag.m_128405_("progress", progress);
        tag.m_128405_("maxProgress", maxProgress);
        tag.m_128350_("experience", experience);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads back the same four keys that save writes.
        inventory.deserializeNBT(tag.m_128469_("inventory"));
        progress = tag.m_128451_("progress");
        maxProgress = tag.m_128451_("maxProgress");
        experience = tag.m_128457_("experience");
    }

    public static void tick(Level level, BlockPos pos, BlockState state, OvenBlockEntity entity) {
        // Returns at once when level.f_46443_ is set, matching the ticker in OvenBlock.
        if (level.f_46443_) return;

        // Without a heat source the oven is marked unlit and its progress is lost, so removing the
        // heat mid-cook restarts the recipe from zero.
        entity.litTime = entity.hasHeatSource() ? 1 : 0;
        if (!entity.hasHeatSource()) {
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 3);
            if (entity.progress > 0) {
                entity.progress = 0;
                entity.m_6596_();
            }
            return;
        }

        // Only the nine input slots are copied into a temporary container for matching, so the
        // output slot never affects which recipe is found.
        SimpleContainer inv = new SimpleContainer(INPUT_SIZE);
        for (int i = 0; i < INPUT_SIZE; i++) {
            inv.m_6836_(i, entity.inventory.getStackInSlot(i));
        }

        Optional<OvenRecipe> recipe = level.m_7465_().m_44015_(ModRecipes.OVEN_RECIPE_TYPE.get(), inv, level);

        // Cooking needs both a matching recipe and room for its result; without either, LIT is
        // cleared even when heat is present.
        boolean isCooking = recipe.isPresent() && canInsert(entity, recipe.get());
        level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, isCooking), 3);

        if (isCooking) {
            // The cook time is re-read every tick. With a cook time of 100, the craft happens on
            // the 100th consecutive cooking tick and progress returns to 0.
            entity.maxProgress = recipe.get().getCookTime();
            entity.progress++;
            entity.m_6596_();
            if (entity.progress >= entity.maxProgress) {
                craft(entity, recipe.get());
                entity.progress = 0;
                entity.m_6596_();
            }
        } else if (entity.progress > 0) {
            entity.progress = 0;
            entity.m_6596_();
        }
    }

    private static boolean canInsert(OvenBlockEntity entity, OvenRecipe recipe) {
        ItemStack output = entity.inventory.getStackInSlot(OUTPUT_SLOT);
        ItemStack result = recipe.m_8043_(null);
        // There is room when the output is empty, or when ItemStack.m_150942_ accepts the pair and
        // the counts fit the output's m_41741_ limit: 60 + 4 = 64 passes against a limit of 64,
        // while 61 + 4 = 65 fails.
        return output.m_41619_() || (ItemStack.m_150942_(output, result)
                && output.m_41613_() + result.m_41613_() <= output.m_41741_());
    }

    private static void craft(OvenBlockEntity entity, OvenRecipe recipe) {
        // Every non-empty input slot is used, losing one item. That item's crafting remainder
        // takes the slot if it was the last one, and is dropped at the oven otherwise.
        for (int i = 0; i < INPUT_SIZE; i++) {
            ItemStack slot = entity.inventory.getStackInSlot(i);
            if (!slot.m_41619_()) {
                ItemStack remain = slot.getCraftingRemainingItem();
                // A last item that has a remainder is swapped for a copy of the remainder, which
                // keeps it in the slot; with more than one item the remainder can't share the slot
                // and is dropped.
                if (!remain.m_41619_() && slot.m_41613_() == 1) {
                    entity.inventory.setStackInSlot(i, remain.m_41777_());
                } else {
                    entity.inventory.extractItem(i, 1, false);
                    if (!remain.m_41619_()) Block.m_49840_(entity.f_58857_, entity.f_58858_, remain.m_41777_());
                }
            }
        }
        ItemStack result = recipe.m_8043_(entity.f_58857_.m_9598_());
        // The leftover from insertItem is ignored, since tick has already checked through
        // canInsert that the result fits.
        entity.inventory.insertItem(OUTPUT_SLOT, result, false);
        // Experience is a float and keeps adding up across crafts until it is paid out.
        entity.experience += recipe.getExperience();
    }

    private static boolean hasValidHeatSource(Level level, BlockPos selfPos) {
        BlockPos below = selfPos.m_7495_();
        BlockState state = level.m_8055_(below);

        // Stricter than hasHeatSource: here a tagged block must also have f_61443_ set to true.
        if (!state.m_204336_(OvenTags.HEAT_SOURCES)) {
            return false;
        }
        return state.m_61143_(BlockStateProperties.f_61443_);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // From below only the output can be reached. Slot 0 of this view maps to OUTPUT_SLOT,
            // inserts come back whole and isItemValid is always false. A new view is built on each
            // call.
            if (side == Direction.DOWN) {
                return LazyOptional.of(() -> new IItemHandler() {
                    @Override 
                    public int getSlots() { 
                        return 1; 
                    }
                    @Override 
                    public ItemStack getStackInSlot(int slot) {
                        return slot == 0 ? inventory.getStackInSlot(OUTPUT_SLOT) : ItemStack.f_41583_;
                    }
                    @Override 
                    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                        return stack; // 不允许从底部插入
                    }
                    @Override 
                    public ItemStack extractItem(int slot, int amount, boolean simulate) {
                        // Extraction goes through inventory, so taking output from below also pays
                        // out the stored experience.
                        return slot == 0 ? inventory.extractItem(OUTPUT_SLOT, amount, simulate) : ItemStack.f_41583_;
                    }
                    @Override 
                    public int getSlotLimit(int slot) { 
                        return 64; 
                    }
                    @Override 
                    public boolean isItemValid(int slot, ItemStack stack) {
                        return false;
                    }
                }).cast();
            }
            // Every other side, null included, gets the full handler with all ten slots.
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Only the shared handler is invalidated; the views handed out for DOWN are not tracked.
        handler.invalidate();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.ovenonly.oven");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu receives this entity and the same data object that mirrors progress,
        // maxProgress and litTime.
        return new OvenMenu(id, inventory, this, data);
    }

    public boolean hasHeatSource() {
        // With no level yet there is no heat.
        if (f_58857_ == null) return false;
        BlockPos below = f_58858_.m_7495_();
        BlockState state = f_58857_.m_8055_(below);

        if (!state.m_204336_(OvenTags.HEAT_SOURCES)) return false;

        // A tagged block heats when it lacks the f_61443_ property or has it set to true. So a
        // tagged block without the property always heats, while one with it false does not.
        return !state.m_61138_(BlockStateProperties.f_61443_) || state.m_61143_(BlockStateProperties.f_61443_);
    }

    @Override public int m_6643_() { 
        // The Container view has the same ten slots as the handler, indexed the same way.
        return inventory.getSlots(); 
    }

    @Override public boolean m_7983_() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override public ItemStack m_8020_(int slot) { 
        return inventory.getStackInSlot(slot); 
    }

    @Override public ItemStack m_7407_(int slot, int amount) {
        return inventory.extractItem(slot, amount, false);
    }

    @Override public ItemStack m_8016_(int slot) {
        // Asks to extract the slot's whole current count, and the handler's change callback still
        // fires.
        return inventory.extractItem(slot, inventory.getStackInSlot(slot).m_41613_(), false);
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        inventory.setStackInSlot(slot, stack);
    }

    @Override public void m_6596_() {
        super.m_6596_();
        if (f_58857_ != null) {
            // Each mark also calls f_58857_.m_7260_ with the current state as both old and new and
            // flag 3. A crafting tick marks twice, at the progress step and at the reset.
            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

    @Override public boolean m_6542_(Player player) {
        // The block entity at this position must still be this one, and m_20275_ to the block
        // centre must be at most 64.0.
        return f_58857_ != null && f_58857_.m_7702_(m_58899_()) == this &&
               player.m_20275_(m_58899_().m_123341_() + 0.5, m_58899_().m_123342_() + 0.5, m_58899_().m_123343_() + 0.5) <= 64.0;
    }

    @Override public void m_6211_() {
        // Slots are emptied one at a time, so each fires its own change callback.
        for (int i = 0; i < inventory.getSlots(); i++) {
            inventory.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    @Override
    public BlockEntityType<?> m_58903_() {
        // Returns the same type the constructor passes to super.
        return ModBlockEntities.OVEN.get();
    }
}
