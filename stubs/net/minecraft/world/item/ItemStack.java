// Stand-in for Minecraft: a count of one item.
package net.minecraft.world.item;

/**
 * Stacks carry no NBT here, so the damage and custom data that Minecraft keeps are absent.
 */
public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || count <= 0;
	}

	public int m_41613_() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		count += amount;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	public ItemStack split(int amount) {
		ItemStack part = copyWithCount(Math.min(amount, count));
		shrink(part.count);
		return part;
	}

	public ItemStack m_41777_() {
		return copyWithCount(count);
	}

	public ItemStack copyWithCount(int count) {
		return item == null || count <= 0 ? f_41583_ : new ItemStack(item, count);
	}

	public Item m_41720_() {
		return item;
	}

	public boolean m_150930_(Item item) {
		return this.item == item;
	}

	public int m_41741_() {
		return item == null ? 64 : item.maxStackSize;
	}

	public ItemStack getCraftingRemainingItem() {
		return item == null || item.craftingRemainingItem == null ? f_41583_ : new ItemStack(item.craftingRemainingItem);
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.item == b.item;
	}

	@Override
	public String toString() {
		return count + " " + item;
	}
}
