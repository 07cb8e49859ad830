// Stand-in for Minecraft: what a block is made with.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	private final BlockBehaviour.Properties properties;

	protected BlockBehaviour(BlockBehaviour.Properties properties) {
		this.properties = properties;
	}

	public BlockBehaviour.Properties properties() {
		return properties;
	}

	/** Only the destroy time is kept: nothing here reads the rest. */
	public static class Properties {
		float destroyTime;

		public static Properties of() {
			return new Properties();
		}

		public static Properties m_60926_(BlockBehaviour block) {
			return new Properties().m_60913_(block.properties.destroyTime, 0.0F);
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties m_60999_() {
			return this;
		}
	}
}
