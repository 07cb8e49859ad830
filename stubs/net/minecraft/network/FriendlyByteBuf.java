// Stand-in for Minecraft: the packet buffer, over netty.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stacks and positions travel as plain ints and a UTF-8 id, not in Minecraft's format, and no
 * stack NBT is carried.
 */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public int readInt() {
		return source.readInt();
	}

	public void writeInt(int value) {
		source.writeInt(value);
	}

	public float readFloat() {
		return source.readFloat();
	}

	public void writeFloat(float value) {
		source.writeFloat(value);
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	public void writeBlockPos(BlockPos pos) {
		writeInt(pos.x());
		writeInt(pos.y());
		writeInt(pos.z());
	}

	public ItemStack m_130267_() {
		int count = readInt();
		if (count == 0) {
			return ItemStack.f_41583_;
		}
		String id = source.readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
	}

	public void m_130055_(ItemStack stack) {
		if (stack.m_41619_()) {
			writeInt(0);
			return;
		}
		byte[] id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().getBytes(StandardCharsets.UTF_8);
		writeInt(stack.m_41613_());
		writeInt(id.length);
		source.writeBytes(id);
	}
}
