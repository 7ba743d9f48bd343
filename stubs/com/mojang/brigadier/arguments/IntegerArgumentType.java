// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min, int max) {
        return text -> {
            int value = Integer.parseInt(text);
            if (value < min || value > max) {
                // Brigadier throws CommandSyntaxException, not IllegalArgumentException.
                throw new IllegalArgumentException("Integer must be from " + min + " to " + max + ", found " + value);
            }
            return value;
        };
    }
}
