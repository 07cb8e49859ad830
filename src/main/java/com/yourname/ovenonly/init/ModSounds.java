/*
 * Registers the oven's opening and closing sound events and attaches them to the mod event bus
 * through register; OvenMenu plays OVEN_CLOSE when its menu is removed.
 */
package com.yourname.ovenonly.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ovenonly");

    /**
     * The registry name oven_open differs from the location block.oven.open given to the event
     * itself; oven_close and block.oven.close follow the same split.
     */
    public static final RegistryObject<SoundEvent> OVEN_OPEN =
            SOUNDS.register("oven_open",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("ovenonly", "block.oven.open")));

    public static final RegistryObject<SoundEvent> OVEN_CLOSE =
            SOUNDS.register("oven_close",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("ovenonly", "block.oven.close")));

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
