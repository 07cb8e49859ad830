// Stand-in for Minecraft: a level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
	public final boolean f_46443_;
	public final RandomSource f_46441_ = new Random()::nextFloat;
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	/** Positions whose block entity must be saved with its chunk. */
	public final Set<BlockPos> unsaved = new HashSet<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
	private RecipeManager recipeManager;

	public Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * The flags are ignored and the result is always true, even for an unchanged state, where
	 * Minecraft returns false; the new block's placement hook is not called either.
	 */
	@SuppressWarnings("unchecked")
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		blocks.put(pos, state);
		if (!f_46443_) {
			old.m_60734_().m_6810_(old, this, pos, state, false);
		}
		BlockEntity kept = blockEntities.get(pos);
		if (kept != null) {
			kept.setBlockState(state);
		} else if (state.m_60734_() instanceof EntityBlock block) {
			BlockEntity created = block.m_142194_(pos, state);
			if (created != null) {
				created.setLevel(this);
				blockEntities.put(pos, created);
				BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) created.m_58903_());
				if (ticker != null) {
					tickers.put(pos, ticker);
				}
			}
		}
		return true;
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null) {
			removed.invalidateCaps();
		}
		tickers.remove(pos);
	}

	/** One game tick: every ticker runs with the current state at its position. */
	public void tick() {
		new HashMap<>(tickers).forEach((pos, ticker) -> ticker.tick(this, pos, m_8055_(pos), blockEntities.get(pos)));
	}

	public void blockEntityChanged(BlockPos pos) {
		unsaved.add(pos);
	}

	/**
	 * This is empty in this stub, while Minecraft's server level sends the change to nearby
	 * clients.
	 */
	public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public RecipeManager m_7465_() {
		if (recipeManager == null) {
			recipeManager = new RecipeManager();
		}
		return recipeManager;
	}

	public RegistryAccess m_9598_() {
		return new RegistryAccess() {
		};
	}

	/**
	 * The creative flag is ignored and spectators are not skipped, while Minecraft filters players
	 * by that flag.
	 */
	public Player m_45924_(double x, double y, double z, double maxDistance, boolean creative) {
		return entities.stream().filter(entity -> entity instanceof Player).map(entity -> (Player) entity)
				.filter(player -> maxDistance < 0 || player.m_20275_(x, y, z) <= maxDistance * maxDistance)
				.min(Comparator.comparingDouble(player -> player.m_20275_(x, y, z))).orElse(null);
	}
}
