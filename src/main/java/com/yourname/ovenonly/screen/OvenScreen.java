/*
 * Draws the oven's container screen: a centred 176 by 166 background from one texture, a progress
 * arrow sized from menu data entries 0 and 1, and an icon when data entry 2 is 1.
 */
package com.yourname.ovenonly.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.yourname.ovenonly.menu.OvenMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class OvenScreen extends AbstractContainerScreen<OvenMenu> {
	private static final ResourceLocation TEXTURE =
			new ResourceLocation("ovenonly", "textures/gui/oven_gui.png");

	public OvenScreen(OvenMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// These two values are the panel size used both for centring and for the background blit.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);
		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;

		guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

		if (this.f_97732_.getData().m_6413_(0) > 0) {
			int progress = this.f_97732_.getData().m_6413_(0);
			int maxProgress = this.f_97732_.getData().m_6413_(1);
			// Progress over maximum, scaled to 24 pixels: 100 of 200 draws 12 pixels of the
			// texture strip that starts at 176, 14.
			int arrowWidth = (int) (24.0F * progress / maxProgress);
			guiGraphics.m_280218_(
					TEXTURE,
					x + 90,
					y + 36,
					176,
					14,
					arrowWidth,
					16
			);
		}
		// 数据项 2 为 1 时绘制状态图标
		if (this.f_97732_.getData().m_6413_(2) == 1) {
			guiGraphics.m_280218_(TEXTURE, x + 93, y + 56, 176, 32, 17, 15);
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
		// The call order sets layering: m_280273_ draws first, the super call draws over it, and
		// m_280072_ draws last, on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, delta);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// Sets f_97728_ to half the gap between the panel width and the m_92852_ value, so 176 and
		// 40 give 68.
		this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
	}
}
