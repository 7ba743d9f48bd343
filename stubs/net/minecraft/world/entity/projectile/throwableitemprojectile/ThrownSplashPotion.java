// Stand-in for Minecraft's ThrownSplashPotion: a mixin target.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

public class ThrownSplashPotion {
}
