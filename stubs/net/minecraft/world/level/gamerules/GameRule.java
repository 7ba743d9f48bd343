// Stand-in for Minecraft's GameRule.
package net.minecraft.world.level.gamerules;

import java.util.function.BiConsumer;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.serialization.Codec;
import net.minecraft.world.flag.FeatureFlagSet;

public class GameRule<T> {
    final ArgumentType<T> argument;
    final T defaultValue;

    public GameRule(GameRuleCategory category, GameRuleType type, ArgumentType<T> argument,
            BiConsumer<GameRuleTypeVisitor, GameRule<T>> visitorCaller, Codec<T> codec,
            ToIntFunction<T> commandResult, T defaultValue, FeatureFlagSet requiredFeatures) {
        // Keeps only argument and default; Minecraft's rule also stores the other arguments.
        this.argument = argument;
        this.defaultValue = defaultValue;
    }
}
