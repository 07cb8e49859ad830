/*
 * Builds the oven's container menu: nine input slots and one output slot over the block entity's
 * item handler, then the player's 27 main and 9 hotbar slots, plus container data. Slots are added
 * in that order, so menu indices 0–8 are inputs, 9 the output, 10–36 main inventory and 37–45
 * hotbar, and the transfer ranges in m_7648_ depend on it. The second constructor supplies a
 * placeholder block entity; when the menu is removed, an oven whose OPEN property is true is set
 * back to false and OVEN_CLOSE plays.
 */
package com.yourname.ovenonly.menu;

import com.yourname.ovenonly.block.OvenBlock;
import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.init.ModMenus;
import com.yourname.ovenonly.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class OvenMenu extends AbstractContainerMenu {
    /**
     * Holds either the real oven block entity or the placeholder; its position and level feed
     * m_6877_ and m_6875_.
     */
    public final BlockEntity blockEntity;
    private final IItemHandler inventory;
    private final ContainerData data;

    public OvenMenu(int id, Inventory playerInv, BlockEntity blockEntity, ContainerData data) {
        super(ModMenus.OVEN.get(), id);
        this.blockEntity = blockEntity;
        // A null argument is replaced by four-value SimpleContainerData so getData never returns
        // null.
        this.data = data != null ? data : new SimpleContainerData(4);

        // Without an item handler capability a fresh handler with TOTAL_SLOTS slots is used, so
        // the slots still lay out but their items belong to no block entity.
        this.inventory = blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER)
                .orElse(new ItemStackHandler(OvenBlockEntity.TOTAL_SLOTS));

        // 3x3 crafting slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Handler index col + row * 3 runs 0–8 row by row; row 1, col 2 is index 5 drawn
                // at (30+36, 17+18) = (66, 35).
                this.m_38897_(new SlotItemHandler(inventory, col + row * 3, 30 + col * 18, 17 + row * 18));
            }
        }

        // Output slot
        this.m_38897_(new SlotItemHandler(inventory, OvenBlockEntity.OUTPUT_SLOT, 124, 35) {
            // Answers false for every stack on this slot, while the nine input slots keep
            // SlotItemHandler's own answer.
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });

        // Player inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory starts at player slot 9 because slots 0–8 go to the hotbar row
                // below; row 2, col 8 maps to 8 + 18 + 9 = 35 at (152, 120).
                this.m_38897_(new Slot(playerInv,
                        col + row * 9 + 9,
                        8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        // Tests the parameter, not the field, so the fallback made above is never passed to
        // m_38884_; only data supplied by the caller is.
        if (data != null) {
            this.m_38884_(data);
        }
    }

    // Client-side constructor backed by a placeholder block entity
    public OvenMenu(int id, Inventory playerInv) {
        // The placeholder answers m_5995_ with an empty CompoundTag and m_58904_ with the level
        // taken from playerInv, and comes with its own non-null four-value SimpleContainerData,
        // which the first constructor therefore passes to m_38884_.
        this(id, playerInv, new BlockEntity(
                BlockEntityType.f_58930_,
                BlockPos.f_121853_,
                Blocks.f_50016_.m_49966_()) {
            @Override
            public CompoundTag m_5995_() {
                return new CompoundTag();
            }

            @Override
            public Level m_58904_() {
                return playerInv.f_35978_.m_9236_();
            }
        }, new SimpleContainerData(4));
    }

    public ContainerData getData() {
        return data;
    }

    /**
     * Moves the stack in slot index into a range picked by where it came from and returns the
     * stack as it was before the move, or f_41583_ when m_38903_ returns false or the count is
     * unchanged.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            copy = stack.m_41777_();
            // An index equal to OUTPUT_SLOT targets the player slots 10–45 with the flag true,
            // then m_40234_ gets the remaining stack and the earlier copy; the output slot sits at
            // menu index 9.
            if (index == OvenBlockEntity.OUTPUT_SLOT) {
                if (!this.m_38903_(stack, 10, 46, true))
                    return ItemStack.f_41583_;
                slot.m_40234_(stack, copy);
            } else if (index < OvenBlockEntity.INPUT_SIZE) {
                if (!this.m_38903_(stack, 10, 46, false))
                    return ItemStack.f_41583_;
            } else {
                // Anything else is a player slot and is sent to menu indices 0 up to INPUT_SIZE,
                // the input grid.
                if (!this.m_38903_(stack, 0, OvenBlockEntity.INPUT_SIZE, false))
                    return ItemStack.f_41583_;
            }
            // An emptied stack leaves the slot set to f_41583_; otherwise m_6654_ is called on the
            // slot.
            if (stack.m_41619_())
                slot.m_5852_(ItemStack.f_41583_);
            else
                slot.m_6654_();
            // An unchanged count means nothing moved, so f_41583_ is returned and m_142406_ is
            // skipped.
            if (stack.m_41613_() == copy.m_41613_())
                return ItemStack.f_41583_;
            slot.m_142406_(player, stack);
        }
        return copy;
    }

    @Override
    public void m_6877_(Player player) {
        // super runs first; the state change and sound then happen only when f_46443_ of the
        // player's level is false.
        super.m_6877_(player);
        if (!player.m_9236_().f_46443_) {
            BlockPos pos = blockEntity.m_58899_();
            BlockState state = player.m_9236_().m_8055_(pos);
            // The oven may already be gone when the menu closes
            if (state.m_61138_(OvenBlock.OPEN) && state.m_61143_(OvenBlock.OPEN)) {
                // Writes the state back with OPEN false and plays OVEN_CLOSE at volume 0.5; a draw
                // of 0.5 from m_188501_ gives pitch 0.5 * 0.1 + 0.9 = 0.95.
                player.m_9236_().m_7731_(pos, state.m_61124_(
                                OvenBlock.OPEN, false), 3);
                player.m_9236_().m_5594_(null, pos,
                        ModSounds.OVEN_CLOSE.get(),
                        SoundSource.BLOCKS, 0.5F,
                        player.m_9236_().f_46441_.m_188501_() * 0.1F + 0.9F);
            }
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Returns true at once when the block entity has no level; otherwise m_38889_ judges the
        // player against the block entity's position and the block of its current state.
        if (blockEntity.m_58904_() == null) return true;
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(),
                blockEntity.m_58899_()), player,
                blockEntity.m_58900_().m_60734_());
    }
}
