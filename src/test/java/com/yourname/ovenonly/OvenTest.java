/*
 * Exercises the oven mod through the game classes it plugs into. Before each test, the constructor
 * loads the mod, sets a magma block under POS and places an oven there. The tests then tick the
 * level and read back slots, block state, spawned entities and played sounds. The helpers treat
 * oven slots 0 to 8 as the 3 by 3 grid, filled row by row, and slot 9 as the output. Client-side
 * checks build their menus and screens on a Level made with true, and the JEI check runs the
 * plugin through JeiRuntime.
 */
package com.yourname.ovenonly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.yourname.ovenonly.block.OvenBlock;
import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.init.ModBlockEntities;
import com.yourname.ovenonly.init.ModBlocks;
import com.yourname.ovenonly.init.ModItems;
import com.yourname.ovenonly.init.ModMenus;
import com.yourname.ovenonly.init.ModRecipes;
import com.yourname.ovenonly.init.ModSounds;
import com.yourname.ovenonly.jei.OvenJeiPlugin;
import com.yourname.ovenonly.menu.OvenMenu;
import com.yourname.ovenonly.recipe.OvenRecipe;
import com.yourname.ovenonly.screen.OvenScreen;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Set;

import mezz.jei.library.JeiRuntime;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/** Runs the oven in a stand-in server level, placed at POS as the game places it, and its client side. */
class OvenTest {
	/**
	 * At y 1, so the block set by below() sits at y 0, right under the oven.
	 */
	private static final BlockPos POS = new BlockPos(0, 1, 0);
	/**
	 * Passed to fill() for a cell or an output that should hold nothing.
	 */
	private static final ItemStack E = ItemStack.f_41583_;
	private final ServerLevel level = new ServerLevel();
	private final Player player = new Player(level);

	/**
	 * JUnit builds a new instance for each test method, so every test starts from its own level,
	 * player and freshly placed oven; breakingPays builds a second one by hand.
	 */
	OvenTest() {
		ModLoader.load();
		// Magma goes under first, so the oven has heat from its first tick; tests that need
		// another heat block replace it through below().
		below(Blocks.MAGMA_BLOCK.m_49966_());
		// The context faces north, yet the placed oven faces south, back toward the placer, as
		// placingFacesThePlacerAndMakesATickingOven checks.
		level.m_7731_(POS, ModBlocks.OVEN.get().m_5573_(new BlockPlaceContext(Direction.NORTH)), 3);
	}

	/**
	 * Read from the level on every call rather than kept, so each helper sees the block entity now
	 * at POS.
	 */
	private OvenBlockEntity oven() {
		return (OvenBlockEntity) level.m_7702_(POS);
	}

	/**
	 * Writes slots 0 upward in order and leaves the rest alone: three stacks touch only the top
	 * row, nine keep the output, and ten also replace slot 9.
	 */
	private void fill(ItemStack... grid) {
		for (int i = 0; i < grid.length; i++) {
			oven().m_6836_(i, grid[i]);
		}
	}

	/**
	 * Progress rises by one per level tick while the oven bakes, so tick(199) on a fresh oven
	 * reads progress 199.
	 */
	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	private static ItemStack wheat(int count) {
		return new ItemStack(Items.WHEAT, count);
	}

	/**
	 * Compared as text, count then item id, for example "1 minecraft:bread".
	 */
	private String slot(int index) {
		return oven().m_8020_(index).toString();
	}

	/**
	 * Data index 0 is the cook progress in ticks; index 1 holds the current recipe's cook time,
	 * 200 for the wheat recipe in savingAndLoadingKeepsTheOvensState.
	 */
	private int progress() {
		return oven().getContainerData().m_6413_(0);
	}

	private boolean lit() {
		return level.m_8055_(POS).m_61143_(OvenBlock.LIT);
	}

	private List<Integer> orbs() {
		return level.entities.stream().filter(e -> e instanceof ExperienceOrb).map(e -> ((ExperienceOrb) e).getValue()).toList();
	}

	private List<String> drops() {
		return level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList();
	}

	/**
	 * Swaps the heat source: whatever sits under the oven decides whether it may bake on the next
	 * tick.
	 */
	private void below(BlockState state) {
		level.m_7731_(POS.m_7495_(), state, 3);
	}

	/**
	 * Each registry entry is checked by identity against what the init classes hold, so a wrong id
	 * or a second instance fails here.
	 */
	@Test
	void loadingFillsEveryRegistryAndRegistersTheScreen() {
		ResourceLocation oven = new ResourceLocation("ovenonly:oven");
		ResourceLocation baking = new ResourceLocation("ovenonly:baking");
		assertSame(ModBlocks.OVEN.get(), ForgeRegistries.BLOCKS.getValue(oven));
		assertSame(ModItems.OVEN.get(), ForgeRegistries.ITEMS.getValue(oven));
		assertSame(ModBlockEntities.OVEN.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(oven));
		assertSame(ModMenus.OVEN.get(), ForgeRegistries.MENU_TYPES.getValue(oven));
		assertSame(OvenRecipe.SERIALIZER, ForgeRegistries.RECIPE_SERIALIZERS.getValue(baking));
		assertSame(ModRecipes.OVEN_RECIPE_TYPE.get(), ForgeRegistries.RECIPE_TYPES.getValue(baking));
		assertSame(ModSounds.OVEN_OPEN.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ovenonly:oven_open")));
		// The close sound is keyed oven_close in the registry, yet its event carries the location
		// block.oven.close; the test pins that split.
		assertEquals(new ResourceLocation("ovenonly:block.oven.close"),
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ovenonly:oven_close")).location());
		// MenuScreens.create returns an OvenScreen only because OvenOnly.clientSetup bound it; the
		// client menu comes from null extra data, which the factory accepts on a Level made with
		// true.
		Player client = new Player(new Level(true));
		assertInstanceOf(OvenScreen.class, MenuScreens.create(ModMenus.OVEN.get(), 1, client.getInventory(), null));
	}

	// Baking, heat, matching and experience

	@Test
	void bakesTheSampleRecipeOnALitCampfire() {
		// A lit campfire heats like the default magma; the unlit case elsewhere has to set the
		// property to false.
		below(Blocks.CAMPFIRE.m_49966_());
		fill(wheat(1), wheat(1), wheat(1));
		tick(199);
		assertTrue(lit());
		// One tick short of the 200-tick cook time: progress 199, nothing crafted, the oven lit.
		assertEquals(199, progress());
		tick(1);
		// The 200th tick crafts: the top row's three wheat become one bread in slot 9, and the
		// inputs are used up.
		assertEquals("1 minecraft:bread", slot(9));
		assertTrue(oven().m_8020_(0).m_41619_() && oven().m_8020_(2).m_41619_());

		// A smaller pattern at another offset; each honey bottle leaves a glass bottle, in the
		// world while bottles stay and in the slot once the last is used.
		fill(E, E, E, E, new ItemStack(Items.HONEY_BOTTLE, 2), E, E, E, wheat(2));
		tick(200);
		// Bread goes from 1 to 5 in these 200 ticks, two crafts of 2: slot 4 and slot 8 form
		// honey_bread's diagonal shape one cell down and right, and the nine-stack fill left the
		// earlier bread in slot 9 to stack onto.
		assertEquals("5 minecraft:bread", slot(9));
		assertEquals("1 minecraft:glass_bottle", slot(4));
		assertEquals(List.of("1 minecraft:glass_bottle"), drops());
		assertTrue(oven().m_8020_(8).m_41619_());
	}

	@Test
	void cooksOnlyWithHeatAMatchAndRoomInTheOutput() {
		// The top-row recipe stays in the grid throughout this loop; only the heat block changes.
		fill(wheat(1), wheat(1), wheat(1));
		// An unlit campfire, then a block outside the tag.
		for (BlockState cold : List.of(Blocks.CAMPFIRE.m_49966_().m_61124_(BlockStateProperties.f_61443_, false), Blocks.f_50094_.m_49966_())) {
			below(Blocks.MAGMA_BLOCK.m_49966_());
			tick(5);
			assertEquals(5, progress());
			// Five ticks on magma give progress 5; one tick on the cold block drops it straight to
			// 0 and clears LIT, so lost heat restarts the bake rather than pausing it.
			below(cold);
			tick(1);
			assertEquals(0, progress());
			assertFalse(lit());
		}
		// With heat restored, only the grid and the output can stop the bake in the next loop.
		below(Blocks.MAGMA_BLOCK.m_49966_());
		// A stray item outside the pattern, a full output, another item in the output.
		for (ItemStack[] blocked : new ItemStack[][] {{wheat(1), E}, {E, new ItemStack(Items.BREAD, 64)}, {E, new ItemStack(Items.BUCKET)}}) {
			// Ten stacks also clear slot 3 and the output left by the previous case, so each case
			// starts with progress rising from 0 to 3.
			fill(wheat(1), wheat(1), wheat(1), E, E, E, E, E, E, E);
			tick(3);
			assertEquals(3, progress());
			// With the same wheat in slots 0 to 2, a fourth wheat in slot 3, a full 64 bread in
			// slot 9 or a bucket there each reset progress to 0 and put the flame out within one
			// tick.
			fill(wheat(1), wheat(1), wheat(1), blocked[0], E, E, E, E, E, blocked[1]);
			tick(1);
			assertEquals(0, progress());
			assertFalse(lit());
		}
	}

	@Test
	void eachCraftStoresExperienceAndAnOutputChangePaysItAll() {
		// Two wheat in each top-row cell allow two crafts, one per 200 ticks on magma.
		fill(wheat(2), wheat(2), wheat(2));
		tick(200);
		// After the first craft, 0.35 is held in the oven and no orb exists yet, though bread went
		// into an empty output.
		assertEquals(0.35F, oven().getExperience());
		assertEquals(List.of(), orbs());
		tick(200);
		// The second craft's change to the output spawns one orb of 7; taking the 2 bread then
		// spawns another 7 and leaves nothing held, so each 0.35 comes out as an orb of 7.
		assertEquals(List.of(7), orbs());
		assertEquals("2 minecraft:bread", oven().m_7407_(9, 2).toString());
		assertEquals(List.of(7, 7), orbs());
		assertEquals(0.0F, oven().getExperience());
	}

	// Recipes from JSON and over the network

	private static OvenRecipe parse(String json) {
		return OvenRecipe.SERIALIZER.m_6729_(new ResourceLocation("ovenonly:test"), JsonParser.parseString(json).getAsJsonObject());
	}

	@Test
	void recipesComeFromJsonWithDefaultsAndSurviveTheNetwork() {
		// Cooktime and experience are optional: left out, they read 200 and 0.
		OvenRecipe plain = parse("{pattern: ['W'], key: {W: {item: 'minecraft:wheat'}}, result: {item: 'minecraft:bread'}}");
		assertEquals(200, plain.getCookTime());
		assertEquals(0.0F, plain.getExperience());

		// S maps to a JSON array, so either a bucket or a honey bottle fills that cell; the 2 by 2
		// pattern leaves its top right cell empty.
		OvenRecipe recipe = parse("{pattern: ['W ', 'SW'], key: {W: {item: 'minecraft:wheat'}, S: [{item: 'minecraft:bucket'},"
				+ " {item: 'minecraft:honey_bottle'}]}, result: {item: 'minecraft:bread', count: 2}, cooktime: 150, experience: 0.5}");
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		// Writes the recipe to a buffer and reads it back under the same id, as the server sends
		// recipes to clients.
		OvenRecipe.SERIALIZER.m_6178_(buf, recipe);
		OvenRecipe copy = OvenRecipe.SERIALIZER.m_8005_(recipe.m_6423_(), buf);
		// m_8004_ accepts 2 by 2 and refuses 1 by 2 and 2 by 1, so the copy keeps both of the
		// pattern's dimensions; ingredients, result count, cook time and experience also survive.
		assertTrue(copy.m_8004_(2, 2) && !copy.m_8004_(1, 2) && !copy.m_8004_(2, 1));
		assertEquals(recipe.m_7527_(), copy.m_7527_());
		assertEquals("2 minecraft:bread", copy.m_8043_(null).toString());
		assertEquals(150, copy.getCookTime());
		assertEquals(0.5F, copy.getExperience());
	}

	@Test
	void anEmptyPatternUnevenRowsOrAnUndefinedKeyIsAnError() {
		// In order: no rows, rows of 2 and 1 characters, and an X the key does not define; each
		// must throw IllegalArgumentException.
		for (String pattern : List.of("[]", "['WW', 'W']", "['WX']")) {
			assertThrows(IllegalArgumentException.class, () -> parse("{pattern: " + pattern
					+ ", key: {W: {item: 'minecraft:wheat'}}, result: {item: 'minecraft:bread'}}"));
		}
	}

	// Placing, opening, the menu, breaking, saving and automation

	private OvenMenu open() {
		// Two blocks along z from the oven's centre, within the menu's reach; at z 20 the distance
		// check fails.
		player.setPos(0.5, 1.0, 2.5);
		// Uses the block with the main hand and no hit result; the menu that opens is left on the
		// player.
		ModBlocks.OVEN.get().m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, null);
		return (OvenMenu) player.containerMenu;
	}

	@Test
	void placingFacesThePlacerAndMakesATickingOven() {
		BlockState state = level.m_8055_(POS);
		// Placed with a north-facing context, the oven faces south and starts neither lit nor
		// open.
		assertEquals(Direction.SOUTH, state.m_61143_(OvenBlock.FACING));
		assertFalse(state.m_61143_(OvenBlock.LIT) || state.m_61143_(OvenBlock.OPEN));
		assertNotNull(oven());
		// A ticker exists only on the server level; a Level made with true gets null, so the oven
		// does not tick on that side.
		assertNotNull(ModBlocks.OVEN.get().m_142354_(level, state, ModBlockEntities.OVEN.get()));
		assertNull(ModBlocks.OVEN.get().m_142354_(new Level(true), state, ModBlockEntities.OVEN.get()));
	}

	@Test
	void usingOpensTheMenuAndClosingResetsOpen() {
		assertSame(oven(), open().blockEntity);
		assertTrue(level.m_8055_(POS).m_61143_(OvenBlock.OPEN));
		// Opening sets OPEN and plays the open sound once; closing clears OPEN and adds the close
		// sound after it.
		assertEquals(List.of(ModSounds.OVEN_OPEN.get()), level.sounds);
		player.closeContainer();
		assertFalse(level.m_8055_(POS).m_61143_(OvenBlock.OPEN));
		assertEquals(List.of(ModSounds.OVEN_OPEN.get(), ModSounds.OVEN_CLOSE.get()), level.sounds);
	}

	@Test
	void theMenuLaysOutItsSlotsMovesStacksAndChecksDistance() {
		OvenMenu menu = open();
		// 46 slots: menu slots 0 to 9 mirror the oven's 10, then 36 player slots; menu 10 is
		// inventory slot 9 and menu 37 is inventory slot 0, so 10 to 36 hold the main inventory
		// and 37 to 45 the hotbar.
		assertEquals(46, menu.f_38839_.size());
		menu.f_38839_.get(4).m_5852_(wheat(1));
		assertEquals("1 minecraft:wheat", slot(4));
		// Menu slot 9 is the output and refuses bread put in by hand.
		assertFalse(menu.f_38839_.get(9).m_5857_(new ItemStack(Items.BREAD)));
		assertEquals(9, menu.f_38839_.get(10).getContainerSlot());
		assertEquals(0, menu.f_38839_.get(37).getContainerSlot());

		oven().m_6836_(9, new ItemStack(Items.BREAD, 3));
		// Moving the output sends the 3 bread to inventory 8, menu slot 45, so output fills the
		// player's slots from the end; grid slot 4's wheat goes to inventory 9, the first main
		// slot; menu slot 10's wheat goes back to grid slot 0.
		menu.m_7648_(player, 9);
		assertEquals("3 minecraft:bread", player.getInventory().m_8020_(8).toString());
		menu.m_7648_(player, 4);
		assertEquals("1 minecraft:wheat", player.getInventory().m_8020_(9).toString());
		menu.m_7648_(player, 10);
		assertEquals("1 minecraft:wheat", slot(0));

		assertTrue(menu.m_6875_(player));
		player.setPos(0.5, 1.0, 20.0);
		assertFalse(menu.m_6875_(player));
	}

	/**
	 * Extra open data as the server writes it: only the oven's position, which the menu type's
	 * factory reads back.
	 */
	private static FriendlyByteBuf buffer(BlockPos pos) {
		FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
		data.writeBlockPos(pos);
		return data;
	}

	@Test
	void theMenuTypeFactoryServesClientAndServerAndRefusesTheRest() {
		assertNotNull(ModMenus.OVEN.get().create(1, new Player(new Level(true)).getInventory(), null));
		// On the server side the position in the buffer resolves to the very oven at POS.
		assertSame(oven(), ModMenus.OVEN.get().create(1, player.getInventory(), buffer(POS)).blockEntity);
		BlockPos other = new BlockPos(5, 1, 0);
		// A block whose entity is not an oven, placed at (5, 1, 0).
		level.m_7731_(other, new BaseEntityBlock(BlockBehaviour.Properties.of()) {
			@Override
			public BlockEntity m_142194_(BlockPos pos, BlockState state) {
				return new BlockEntity(BlockEntityType.f_58930_, pos, state);
			}
		}.m_49966_(), 3);
		// No data, a position with no block entity, and a position holding a non-oven entity each
		// throw IllegalStateException on the server side.
		for (FriendlyByteBuf data : new FriendlyByteBuf[] {null, buffer(new BlockPos(9, 9, 9)), buffer(other)}) {
			assertThrows(IllegalStateException.class, () -> ModMenus.OVEN.get().create(1, player.getInventory(), data));
		}
	}

	@Test
	void breakingPaysExperienceSpillsSlotsAndDropsTheOvenForAPickaxe() {
		// Two wheat in slot 0 and one in each of slots 1 and 2 leave one wheat and one bread after
		// the single 200-tick craft, with 0.35 held.
		fill(wheat(2), wheat(1), wheat(1));
		tick(200);
		player.setMainHandItem(new ItemStack(Items.f_42385_));
		// Replacing the block at POS breaks the oven while a pickaxe is held: the drops are the
		// oven item, then the leftover wheat and the bread, and the held 0.35 comes out as one orb
		// of 7.
		level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
		assertEquals(List.of("1 ovenonly:oven", "1 minecraft:wheat", "1 minecraft:bread"), drops());
		assertEquals(List.of(7), orbs());

		// A fresh oven broken with wheat in hand drops nothing at all, not even itself.
		OvenTest bare = new OvenTest();
		bare.player.setMainHandItem(wheat(1));
		bare.level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
		assertEquals(List.of(), bare.drops());
	}

	@Test
	void miningSpeedFollowsThePickaxeTierAndEffects() {
		BlockState state = level.m_8055_(POS);
		// An empty hand makes no progress on this block.
		assertEquals(0.0F, ModBlocks.OVEN.get().m_5880_(state, player, level, POS));
		Item[] tiers = {new PickaxeItem(new Item.Properties()), Items.f_42422_, Items.f_42427_, Items.f_42385_, Items.f_42390_, Items.f_42395_};
		// The expected speed is the multiplier divided by 3.5 and then by 30: a PickaxeItem with
		// default properties counts as 1, about 0.0095, and the fourth item as 6, about 0.057; the
		// last two both count as 8.
		float[] multipliers = {1, 2, 4, 6, 8, 8};
		for (int i = 0; i < tiers.length; i++) {
			player.setMainHandItem(new ItemStack(tiers[i]));
			assertEquals(multipliers[i] / 3.5F / 30.0F, ModBlocks.OVEN.get().m_5880_(state, player, level, POS), 1e-6);
		}
		player.addEffect(new MobEffectInstance(MobEffects.f_19598_, 100, 1));
		player.addEffect(new MobEffectInstance(MobEffects.f_19599_, 100, 0));
		// With both effects on and the last item held, 8 is scaled by 1.4 for the first effect at
		// amplifier 1 and divided by 1.2 for the second at amplifier 0: 8 × 1.4 / 1.2 / 3.5 / 30 ≈
		// 0.089.
		assertEquals(8 * 1.4F / 1.2F / 3.5F / 30.0F, ModBlocks.OVEN.get().m_5880_(state, player, level, POS), 1e-6);
	}

	@Test
	void savingAndLoadingKeepsTheOvensState() {
		fill(wheat(2), wheat(2), wheat(2));
		// One craft at tick 200, then 50 ticks into the second, so slot 2 keeps 1 wheat and slot 9
		// holds 1 bread.
		tick(250);
		OvenBlockEntity loaded = new OvenBlockEntity(POS, level.m_8055_(POS));
		// A new block entity loads what the live oven saved, so these checks read only saved data:
		// progress 50, cook time 200 and the 0.35 held.
		loaded.m_142466_(oven().saveWithoutMetadata());
		assertEquals("1 minecraft:wheat", loaded.m_8020_(2).toString());
		assertEquals("1 minecraft:bread", loaded.m_8020_(9).toString());
		assertEquals(50, loaded.getContainerData().m_6413_(0));
		assertEquals(200, loaded.getContainerData().m_6413_(1));
		assertEquals(0.35F, loaded.getExperience());
	}

	@Test
	void automationReachesAllSlotsFromTheSidesAndOnlyTheOutputFromBelow() {
		OvenBlockEntity oven = oven();
		// The sides expose all 10 slots, the output included; below exposes only the output.
		IItemHandler side = oven.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).orElse(null);
		assertEquals(10, side.getSlots());
		// Unlike menu slot 9, the side handler's slot 9 takes 4 bread with nothing left over.
		assertTrue(side.insertItem(9, new ItemStack(Items.BREAD, 4), false).m_41619_());
		// Cleared so the next check sees only what inserting the wheat marks: POS and nothing
		// else.
		level.unsaved.clear();
		assertTrue(side.insertItem(0, wheat(1), false).m_41619_());
		assertEquals("1 minecraft:wheat", slot(0));
		assertEquals(Set.of(POS), level.unsaved);

		IItemHandler below = oven.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).orElse(null);
		assertEquals(1, below.getSlots());
		// Inserting from below is refused; the stack of 1 comes back whole.
		assertEquals(1, below.insertItem(0, new ItemStack(Items.BREAD), false).m_41613_());
		// Taking 3 of the 4 bread from below leaves 1 in the output.
		assertEquals("3 minecraft:bread", below.extractItem(0, 3, false).toString());
		assertEquals("1 minecraft:bread", slot(9));

		oven.m_6836_(5, new ItemStack(Items.BUCKET, 4));
		// The handler reads the oven's own slots, so a direct write shows through it at once.
		assertEquals("4 minecraft:bucket", side.getStackInSlot(5).toString());
		assertEquals("1 minecraft:bucket", oven.m_7407_(5, 1).toString());
		oven.m_6211_();
		assertTrue(oven.m_7983_());
	}

	// The screen and JEI, on the client side

	@Test
	void theScreenDrawsThePanelProgressFlameAndTitle() {
		// The server-side menu, whose data sendDataTo later copies to the screen's client menu.
		OvenMenu server = (OvenMenu) oven().m_7208_(1, player.getInventory(), null);
		Player client = new Player(new Level(true));
		// The title comes from the oven's name, which draws as "Oven".
		OvenScreen screen = (OvenScreen) MenuScreens.create(ModMenus.OVEN.get(), 1, client.getInventory(), oven().m_5446_());
		// A 400 by 300 screen puts the 176 by 166 panel at (112, 67), since (400 − 176)/2 = 112
		// and (300 − 166)/2 = 67.
		screen.init(Minecraft.m_91087_(), 400, 300);
		String texture = "blit ovenonly:textures/gui/oven_gui.png ";
		fill(wheat(1), wheat(1), wheat(1));
		tick(50);
		server.sendDataTo(screen.getMenu());
		GuiGraphics graphics = new GuiGraphics();
		screen.m_88315_(graphics, 0, 0, 0.0F);
		// After the panel come the progress bar, 6 wide at 50 of 200 ticks, then the 17 by 15
		// flame, then the title at 188 = 112 + (176 − 24)/2, with "Oven" 24 wide at six pixels a
		// character, and 73 = 67 + 6.
		assertEquals(List.of(texture + "112 67 0 0 176 166", texture + "202 103 176 14 6 16",
				texture + "205 123 176 32 17 15", "text Oven 188 73"), graphics.drawn);

		// An unlit campfire stops the bake; after one tick and a sync, progress is 0 and there is
		// no flame, so only the panel and the title are drawn.
		below(Blocks.CAMPFIRE.m_49966_().m_61124_(BlockStateProperties.f_61443_, false));
		tick(1);
		server.sendDataTo(screen.getMenu());
		graphics = new GuiGraphics();
		screen.m_88315_(graphics, 0, 0, 0.0F);
		assertEquals(List.of(texture + "112 67 0 0 176 166", "text Oven 188 73"), graphics.drawn);
	}

	@Test
	void jeiListsEveryBakingRecipeAndLaysOutNarrowOnesAtTheirCells() {
		// The plugin reads recipes from the client's level, so one is set before JeiRuntime runs
		// it.
		Minecraft.m_91087_().f_91073_ = new Level(true);
		List<OvenRecipe> all = Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(ModRecipes.OVEN_RECIPE_TYPE.get());
		JeiRuntime jei = new JeiRuntime(new OvenJeiPlugin());
		assertTrue(jei.categories.containsKey(OvenJeiPlugin.BAKING_TYPE));
		// Every baking recipe from that level reaches JEI unchanged and in the same order, with
		// the oven item as the only catalyst.
		assertEquals(all, jei.recipes.get(OvenJeiPlugin.BAKING_TYPE));
		assertEquals("[1 ovenonly:oven]", jei.catalysts.get(OvenJeiPlugin.BAKING_TYPE).toString());

		OvenRecipe narrow = all.stream().filter(recipe -> recipe.m_6423_().path().equals("honey_bread")).findFirst().orElseThrow();
		List<String> layout = jei.layout(OvenJeiPlugin.BAKING_TYPE, narrow).stream()
				.map(slot -> slot.role() + " " + slot.x() + "," + slot.y() + " " + slot.ingredients()).toList();
		// honey_bread fills only two cells, yet each input sits at its own cell, 18 pixels apart
		// from 3: honey at the first column and row, wheat at the second; the 2 bread output sits
		// at 97, 21.
		assertEquals(List.of("INPUT 3,3 [Ingredient[items=[minecraft:honey_bottle]]]", "INPUT 21,21 [Ingredient[items=[minecraft:wheat]]]",
				"OUTPUT 97,21 [2 minecraft:bread]"), layout);
	}
}
