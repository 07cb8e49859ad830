/*
 * Registers the oven menu type, whose factory builds an OvenMenu either through the two-argument
 * constructor or from the block entity whose position arrives in the extra buffer. On the buffer
 * route, a null buffer, an empty position or a block entity of another type each throw
 * IllegalStateException instead of opening a menu.
 */
package com.yourname.ovenonly.init;

import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.menu.OvenMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "ovenonly");

    public static final RegistryObject<MenuType<OvenMenu>> OVEN =
            MENUS.register("oven", () -> IForgeMenuType.create((id, inv, data) -> {
                // When m_5776_ is true the buffer is never read and the menu gets its placeholder
                // block entity, so this test has to stay ahead of the buffer read below.
                if (inv.f_35978_.m_9236_().m_5776_()) {
                    return new OvenMenu(id, inv);
                }
                if (data == null) {
                    throw new IllegalStateException(
                            "Received null buffer for OvenMenu on server");
                }
                BlockPos pos = data.m_130135_();
                BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);
                if (be == null) {
                    throw new IllegalStateException(
                            "No block entity found at " + pos);
                }
                // Only an OvenBlockEntity supplies getContainerData, so any other block entity at
                // that position falls through to the exception.
                if (be instanceof OvenBlockEntity oven) {
                    return new OvenMenu(id, inv, be, oven.getContainerData());
                }
                throw new IllegalStateException(
                        "Block entity at " + pos + " is not an OvenBlockEntity");
            }));
}
