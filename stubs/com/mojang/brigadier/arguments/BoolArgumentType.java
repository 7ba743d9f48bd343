// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

public class BoolArgumentType {
    public static ArgumentType<Boolean> bool() {
        return text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            // Brigadier throws CommandSyntaxException here instead.
            default -> throw new IllegalArgumentException("Invalid bool, expected true or false but found '" + text + "'");
        };
    }
}
