/*
 * Defines the oven block, which has a facing, a lit flag and an open flag, and keeps its storage
 * and cooking in an OvenBlockEntity. Mining progress is computed here from the player's tool
 * stack, and nothing but a PickaxeItem makes progress. Using the block on the server opens the
 * entity's menu, flips OPEN and plays the oven's open or close sound. A ticker returned only when
 * level.f_46443_ is unset forwards each tick to OvenBlockEntity.tick, which drives LIT. When the
 * block is replaced by a different block, it drops itself if the nearest player holds a pickaxe,
 * releases the entity's stored experience as orbs and drops the stored items.
 */
package com.yourname.ovenonly.block;

import com.yourname.ovenonly.block.entity.OvenBlockEntity;
import com.yourname.ovenonly.init.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.Nullable;

public class OvenBlock extends BaseEntityBlock {
    /**
     * FACING, LIT and OPEN are the only properties declared in m_7926_; LIT is the same property
     * that OvenBlockEntity.tick writes.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public OvenBlock(BlockBehaviour.Properties props) {
        super(props.m_60913_(3.5F, 3.5F).m_60999_());
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(LIT, false)
            .m_61124_(OPEN, false));
    }

    /**
     * 完全自定义挖掘速度
     * @param state 方块状态
     * @param player 玩家
     * @param world 世界
     * @param pos 方块位置
     * @return 挖掘速度乘数
     */
    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter world, BlockPos pos) {
        // The result depends only on the stack from player.m_21205_, the state's hardness and two
        // effects, so the same player always gets the same rate on any oven.
        ItemStack tool = player.m_21205_();
        float hardness = state.m_60800_(world, pos);
        // A hardness of -1.0 returns before the tool check, so the division at the end never sees
        // it.
        if (hardness == -1.0F) return 0.0F; // 基岩等不可破坏方块
        // With any item that is not a PickaxeItem, or with an empty hand, the rate is 0 and
        // progress never builds.
        if (!(tool.m_41720_() instanceof PickaxeItem)) return 0.0F; // 必须用镐
        float multiplier = 1.0F;
        // Four specific items, checked with m_150930_, raise the factor to 2, 4, 6 or 8, with 8
        // shared by two items; any other PickaxeItem keeps 1.
        if (tool.m_150930_(Items.f_42422_)) multiplier = 2.0F;
        else if (tool.m_150930_(Items.f_42427_)) multiplier = 4.0F;
        else if (tool.m_150930_(Items.f_42385_)) multiplier = 6.0F;
        else if (tool.m_150930_(Items.f_42390_) || tool.m_150930_(Items.f_42395_)) multiplier = 8.0F;
        // 效率加成
        if (player.m_21023_(MobEffects.f_19598_)) {
            // Each effect level adds 0.2, so amplifier 0 gives ×1.2 and amplifier 1 gives 1 + 2 ×
            // 0.2 = ×1.4.
            multiplier *= 1.0F + (player.m_21124_(MobEffects.f_19598_).m_19564_() + 1) * 0.2F;
        }
        // 挖掘疲劳
        if (player.m_21023_(MobEffects.f_19599_)) {
            // The second effect divides by the same kind of factor, so at amplifier 1 a factor of
            // 4 becomes 4 / 1.4 ≈ 2.86; both effects at the same amplifier cancel out.
            multiplier *= 1.0F / (1.0F + (player.m_21124_(MobEffects.f_19599_).m_19564_() + 1) * 0.2F);
        }
        // 按硬度换算为每刻挖掘进度
        return multiplier / hardness / 30.0F;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // The drop logic runs only when state.m_60713_ is false for newState's block.
        if (!state.m_60713_(newState.m_60734_())) {
            if (!level.f_46443_) {
                // 计算最近玩家，动态控制是否掉落方块
                Player player = level.m_45924_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), -1.0, false);
                // A null player or a stack that is not a PickaxeItem drops nothing for the block
                // itself, which matches the mining rule above.
                boolean canCollect = player != null && player.m_21205_().m_41720_() instanceof PickaxeItem;
                if (canCollect) {
                    ItemStack stack = new ItemStack(this.m_5456_());
                    Block.m_49840_(level, pos, stack);
                }
                // 吐出内部储存的经验
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof OvenBlockEntity oven) {
                    float exp = oven.getExperience();
                    if (exp > 0 && level instanceof ServerLevel server) {
                        // Stored experience is scaled by 20 and truncated, so 0.35 becomes 7, and
                        // anything under 0.05 truncates to 0.
                        ExperienceOrb.m_147082_(server, pos.m_252807_(), (int)(exp * 20));
                    }
                    // 释放所有槽位物品
                    oven.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(inv -> {
                        for (int i = 0; i < inv.getSlots(); i++) {
                            ItemStack stack = inv.getStackInSlot(i);
                            if (!stack.m_41619_()) {
                                net.minecraft.world.Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
                            }
                        }
                    });
                }
            }
            // The parent removal runs after the drops above. The second pass below collects the
            // handler's non-empty stacks in slot order into a SimpleContainer for
            // Containers.m_19002_.
            super.m_6810_(state, level, pos, newState, moved);
            if (!state.m_60713_(newState.m_60734_())) {
                BlockEntity be = level.m_7702_(pos);
                if (be instanceof OvenBlockEntity oven) {
                    oven.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(inv -> {
                        net.minecraft.world.Containers.m_19002_(level, pos,
                            new net.minecraft.world.SimpleContainer(
                                java.util.stream.IntStream.range(0, inv.getSlots())
                                    .mapToObj(inv::getStackInSlot)
                                    .filter(s -> !s.m_41619_())
                                    .toArray(ItemStack[]::new)
                            )
                        );
                    });
                }
            }
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
        // Every property used on states in this class has to be listed here, including the three
        // that the constructor sets on the default state.
        b.m_61104_(FACING, LIT, OPEN);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Only FACING comes from the placement context, through ctx.m_8125_().m_122424_(); LIT and
        // OPEN keep the values from m_49966_.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new OvenBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when level.f_46443_ is set; the instanceof check ignores block
        // entities of other types.
        return level.f_46443_ ? null : (lvl, pos, st, be) -> {
            if (be instanceof OvenBlockEntity oven) {
                OvenBlockEntity.tick(lvl, pos, st, oven);
            }
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof OvenBlockEntity oven) {
                // The menu opens before the state changes, and only when the block entity at pos
                // is an OvenBlockEntity.
                player.m_5893_(oven);
                // 处理箱子开关逻辑及箱子音效
                boolean wasOpen = state.m_61143_(OPEN);
                // OPEN is written only here and flips on every use, so it alternates with uses
                // rather than following when the menu is closed.
                BlockState newState = state.m_61124_(OPEN, !wasOpen);
                level.m_7731_(pos, newState, 3);
                // 播放开箱/关箱音效
                net.minecraft.sounds.SoundEvent sound = wasOpen ? ModSounds.OVEN_CLOSE.get() : ModSounds.OVEN_OPEN.get();
                level.m_5594_(null, pos, sound, net.minecraft.sounds.SoundSource.BLOCKS, 0.5F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public net.minecraft.world.level.block.RenderShape m_7514_(BlockState state) {
        // Returns MODEL, so the block is drawn from its model.
        return net.minecraft.world.level.block.RenderShape.MODEL;
    }
}
