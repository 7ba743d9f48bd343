// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.gamerules.GameRule;

public class BuiltInRegistries {
    /**
     * Starts empty, unlike Minecraft's bootstrapped registry.
     */
    public static final Registry<GameRule<?>> GAME_RULE = new Registry<>();
}
