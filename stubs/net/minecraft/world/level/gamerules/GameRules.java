// Stand-in for Minecraft's GameRules: one world's values.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<GameRule<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) {
        return (T) values.getOrDefault(rule, rule.defaultValue);
    }

    // Parses the text through the rule's argument type, which refuses a bad value.
    public <T> void set(GameRule<T> rule, String text) {
        values.put(rule, rule.argument.parse(text));
    }
}
