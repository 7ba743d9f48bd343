// Stand-in for Minecraft's Holder: a registered name.
package net.minecraft.core;

public record Holder<T>(String name) {
    public String getRegisteredName() {
        return name;
    }
}
