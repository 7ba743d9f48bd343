// Stand-in for Minecraft's PotionContents: a mixin target.
package net.minecraft.world.item.alchemy;

public class PotionContents {
}
