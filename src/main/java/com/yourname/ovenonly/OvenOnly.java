/*
 * Mod entry point: its constructor hooks each of the mod's registries onto the mod event bus,
 * blocks first, and adds a client setup listener that passes the oven menu type and OvenScreen's
 * constructor to MenuScreens.
 */
package com.yourname.ovenonly;

import com.yourname.ovenonly.init.ModBlockEntities;
import com.yourname.ovenonly.init.ModBlocks;
import com.yourname.ovenonly.init.ModItems;
import com.yourname.ovenonly.init.ModMenus;
import com.yourname.ovenonly.init.ModRecipes;
import com.yourname.ovenonly.init.ModSounds;
import com.yourname.ovenonly.screen.OvenScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("ovenonly")
public class OvenOnly {
    public OvenOnly() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks before items: the oven item wraps the registered block.
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlockEntities.BLOCK_ENTITIES.register(bus);
        ModMenus.MENUS.register(bus);
        ModRecipes.register(bus);
        ModSounds.register(bus);
        // FMLClientSetupEvent fires only on the client, so the screen is bound only there.
        bus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the call on the main thread once parallel setup is done, not on a setup
        // worker thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.OVEN.get(), OvenScreen::new));
    }
}
