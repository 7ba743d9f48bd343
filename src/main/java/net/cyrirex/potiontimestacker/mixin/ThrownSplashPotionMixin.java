/*
 * Applies the same duration stacking as the drinkable-potion mixin to the effects a thrown splash
 * potion gives each entity it hits. It is gated by its own stack_splash_potions rule, which
 * defaults to off. This handler is an instance method, while the drinkable one is static, because
 * it wraps a call inside the projectile's own hit handling. It passes the source entity through to
 * addEffect on both paths.
 */
package net.cyrirex.potiontimestacker.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.cyrirex.potiontimestacker.PotionTimeStacker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ThrownSplashPotion.class)
public class ThrownSplashPotionMixin {

    // Adds the new duration onto an existing effect of the same amplifier, capped by the max duration gamerule
    @WrapOperation(
            method = "onHitAsPotion",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z"
            )
    )
    boolean potiontimestacker$splashPotion(
            LivingEntity instance,
            MobEffectInstance mobEffectInstance,
            Entity source,
            Operation<Boolean> original
    ) {
        // Read before the new effect is applied, so it reflects the time remaining on the target,
        // or null when the target lacks this effect.
        MobEffectInstance oldEffect = instance.getEffect(mobEffectInstance.getEffect());
        // These conditions mirror the drinkable case except for the game rule consulted. The
        // blacklist and whitelist from the config are shared by both mixins, so one list entry
        // affects drinking and splashing alike.
        if (instance.level() instanceof ServerLevel level && level.getGameRules().get(PotionTimeStacker.STACK_SPLASH_POTIONS()) &&
                oldEffect != null &&
                oldEffect.getAmplifier() == mobEffectInstance.getAmplifier() &&
                (!PotionTimeStacker.CONFIG.enable_blacklist || !PotionTimeStacker.CONFIG.blacklisted_potions.contains(mobEffectInstance.getEffect().getRegisteredName())) &&
                (!PotionTimeStacker.CONFIG.enable_whitelist || PotionTimeStacker.CONFIG.whitelisted_potions.contains(mobEffectInstance.getEffect().getRegisteredName()))){
            // Only the duration differs from the vanilla call. For example, 400 ticks remaining
            // plus a 300-tick splash gives 700, unless max_effect_ticks is set lower, in which
            // case the cap wins.
            return original.call(
                    instance,
                    new MobEffectInstance(
                            mobEffectInstance.getEffect(),
                            Math.min(mobEffectInstance.getDuration() + oldEffect.getDuration(), level.getGameRules().get(PotionTimeStacker.MAX_DURATION())),
                            mobEffectInstance.getAmplifier(),
                            mobEffectInstance.isAmbient(),
                            mobEffectInstance.isVisible(),
                            mobEffectInstance.showIcon(),
                            null),
                    source
            );
        } else {
            // The unmodified path still forwards the source entity, so attribution of the effect
            // is the same on both branches.
            return original.call(instance, mobEffectInstance, source);
        }
    }

}
