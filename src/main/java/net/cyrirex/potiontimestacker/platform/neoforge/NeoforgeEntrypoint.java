/*
 * NeoForge entry point: it declares the three game rules the mixins read and attaches their
 * deferred register to the mod event bus when the loader constructs the mod. Each rule is built
 * lazily by a supplier and becomes reachable through its holder only after the registry has
 * processed it. That is why PotionTimeStacker resolves the holders on each access instead of
 * storing the rules.
 */
package net.cyrirex.potiontimestacker.platform.neoforge;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.level.gamerules.GameRuleType;
import net.minecraft.world.level.gamerules.GameRuleTypeVisitor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cyrirex.potiontimestacker.PotionTimeStacker;

@Mod(PotionTimeStacker.MOD_ID)
public class NeoforgeEntrypoint {

    public static final DeferredRegister<GameRule<?>> GAMERULE_REGISTER =
            DeferredRegister.create(BuiltInRegistries.GAME_RULE, PotionTimeStacker.MOD_ID);

    /**
     * Enabled by default, so drinkable potions stack in any world that has not changed the rule.
     * The mapping b ? 1 : 0 supplies the integer view of the boolean that the GameRule constructor
     * requires.
     */
    public static final DeferredHolder<GameRule<?>, GameRule<Boolean>> STACK_POTIONS = GAMERULE_REGISTER.register(
        "stack_potions",
        () -> new GameRule<Boolean>(
                GameRuleCategory.PLAYER,
                GameRuleType.BOOL,
                BoolArgumentType.bool(),
                GameRuleTypeVisitor::visitBoolean,
                Codec.BOOL,
                b -> b ? 1 : 0,
                true,
                FeatureFlagSet.of())
    );

    /**
     * Defaults to false, unlike stack_potions, so splash stacking must be switched on per world
     * before ThrownSplashPotionMixin changes anything.
     */
    public static final DeferredHolder<GameRule<?>, GameRule<Boolean>> STACK_SPLASH_POTIONS = GAMERULE_REGISTER.register(
            "stack_splash_potions",
            () -> new GameRule<Boolean>(
                    GameRuleCategory.PLAYER,
                    GameRuleType.BOOL,
                    BoolArgumentType.bool(),
                    GameRuleTypeVisitor::visitBoolean,
                    Codec.BOOL,
                    b -> b ? 1 : 0,
                    false,
                    FeatureFlagSet.of())
    );
    /**
     * Exposed as max_effect_ticks. The argument type rejects values below 1, so a command cannot
     * set the cap to zero. The default of Integer.MAX_VALUE leaves the min() in the mixins
     * effectively uncapped.
     */
    public static final DeferredHolder<GameRule<?>, GameRule<Integer>> MAX_DURATION = GAMERULE_REGISTER.register(
            "max_effect_ticks",
            () -> new GameRule<Integer>(
                    GameRuleCategory.PLAYER,
                    GameRuleType.INT,
                    IntegerArgumentType.integer(1, Integer.MAX_VALUE),
                    GameRuleTypeVisitor::visitInteger,
                    Codec.INT,
                    i -> i,
                    Integer.MAX_VALUE,
                    FeatureFlagSet.of())
    );

	/**
	 * NeoForge passes the mod's event bus here. Attaching the deferred register to it is what adds
	 * the three rules to the registry; without it the holders would never be filled, and the
	 * STACK_* accessors would fail.
	 */
	public NeoforgeEntrypoint(IEventBus bus) {
		PotionTimeStacker.onInitialize();
        GAMERULE_REGISTER.register(bus);
    }
}
