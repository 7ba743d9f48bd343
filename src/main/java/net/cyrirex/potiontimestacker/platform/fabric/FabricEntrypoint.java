/*
 * Fabric common entrypoint that registers three player-category game rules as static fields, then
 * hands common startup to PotionTimeStacker. The rules are built and registered when the class
 * loads, before onInitialize runs.
 */
package net.cyrirex.potiontimestacker.platform.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.cyrirex.potiontimestacker.PotionTimeStacker;

public class FabricEntrypoint implements ModInitializer {
    public static final GameRule<Boolean> STACK_POTIONS = GameRuleBuilder.forBoolean(true).category(GameRuleCategory.PLAYER).buildAndRegister(PotionTimeStacker.id("stack_potions"));
    /**
     * Off by default, unlike the drinkable-potion rule above.
     */
    public static final GameRule<Boolean> STACK_SPLASH_POTIONS = GameRuleBuilder.forBoolean(false).category(GameRuleCategory.PLAYER).buildAndRegister(PotionTimeStacker.id("stack_splash_potions"));
    /**
     * Defaults to Integer.MAX_VALUE, so there is no effective cap until lowered; values below 1
     * are rejected.
     */
    public static final GameRule<Integer> MAX_DURATION = GameRuleBuilder.forInteger(Integer.MAX_VALUE).category(GameRuleCategory.PLAYER).minValue(1).buildAndRegister(PotionTimeStacker.id("max_effect_ticks"));

    @Override
    public void onInitialize() {
        PotionTimeStacker.onInitialize();
    }
}
