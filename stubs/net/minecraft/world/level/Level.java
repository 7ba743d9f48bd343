// Stand-in for Minecraft's Level: a client world.
package net.minecraft.world.level;

public class Level {
}
