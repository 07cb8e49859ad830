// Stand-in for Minecraft: a menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.create();
	private final List<ContainerData> dataSlots = new ArrayList<>();

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
	}

	protected Slot m_38897_(Slot slot) {
		slot.index = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	protected void m_38884_(ContainerData data) {
		dataSlots.add(data);
	}

	/** What the server sends: this menu's data values, copied into the client's menu. */
	public void sendDataTo(AbstractContainerMenu client) {
		for (int d = 0; d < dataSlots.size(); d++) {
			for (int i = 0; i < dataSlots.get(d).m_6499_(); i++) {
				client.dataSlots.get(d).m_8050_(i, dataSlots.get(d).m_6413_(i));
			}
		}
	}

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	/**
	 * Empty here; Minecraft returns the carried stack to the player.
	 */
	public void m_6877_(Player player) {
	}

	/** Merges into matching stacks first, then fills empty slots that take the stack. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		// Unlike Minecraft, which fills at most one empty slot per call, this keeps filling empty
		// slots until the stack is gone.
		for (int pass = 0; pass < 2; pass++) {
			for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
				ItemStack there = slot.m_7993_();
				if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(stack, there)) {
					int count = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
					if (count > 0) {
						there.grow(count);
						stack.shrink(count);
						slot.m_6654_();
						moved = true;
					}
				} else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
					slot.m_5852_(stack.split(stack.m_41741_()));
					moved = true;
				}
			}
		}
		return moved;
	}

	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
		BlockPos pos = access.pos();
		return access.level().m_8055_(pos).m_60713_(block)
				&& player.m_20275_(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 64.0;
	}
}
