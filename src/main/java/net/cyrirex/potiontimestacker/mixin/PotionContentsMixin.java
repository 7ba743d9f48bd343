/*
 * Wraps the effect application done when a potion's contents are applied to a living entity, so
 * that a matching active effect's remaining time is added to the incoming duration. Stacking
 * requires five things: the server side, the stack_potions rule switched on, an existing effect of
 * the same type and amplifier, and the config lists admitting the effect. In every other case the
 * original addEffect call runs with the untouched instance.
 */
package net.cyrirex.potiontimestacker.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.cyrirex.potiontimestacker.PotionTimeStacker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(PotionContents.class)
public class PotionContentsMixin {

    // Adds the new duration onto an existing effect of the same amplifier, capped by the max duration gamerule
    @WrapOperation(method = "lambda$applyToLivingEntity$0", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;addEffect(Lnet/minecraft/world/effect/MobEffectInstance;)Z"))
    private static boolean potiontimestacker$applyPotionEffect(
            LivingEntity instance,
            MobEffectInstance mobEffectInstance,
            Operation<Boolean> original) {
        // Read before the new effect is applied, so this is the time still left on the current
        // instance, or null if the entity does not have the effect.
        MobEffectInstance oldEffect = instance.getEffect(mobEffectInstance.getEffect());
        // A differing amplifier falls through to vanilla handling, so a stronger or weaker effect
        // is never lengthened by the other's remaining time.
        if (instance.level() instanceof ServerLevel level && level.getGameRules().get(PotionTimeStacker.STACK_POTIONS()) &&
                oldEffect != null &&
                oldEffect.getAmplifier() == mobEffectInstance.getAmplifier() &&
                (!PotionTimeStacker.CONFIG.enable_blacklist || !PotionTimeStacker.CONFIG.blacklisted_potions.contains(mobEffectInstance.getEffect().getRegisteredName())) &&
                (!PotionTimeStacker.CONFIG.enable_whitelist || PotionTimeStacker.CONFIG.whitelisted_potions.contains(mobEffectInstance.getEffect().getRegisteredName()))){
            // Example: 600 ticks left plus a new 1200-tick potion gives min(1800,
            // max_effect_ticks), which is 1800 under the default cap. The rebuilt instance keeps
            // the incoming amplifier and visibility flags.
            return original.call(
                    instance,
                    new MobEffectInstance(
                            mobEffectInstance.getEffect(),
                            Math.min(mobEffectInstance.getDuration() + oldEffect.getDuration(), level.getGameRules().get(PotionTimeStacker.MAX_DURATION())),
                            mobEffectInstance.getAmplifier(),
                            mobEffectInstance.isAmbient(),
                            mobEffectInstance.isVisible(),
                            mobEffectInstance.showIcon(),
                            null)
                    );
        } else {
            // The wrapped call's boolean result is returned as-is in both branches, so the caller
            // sees the same kind of result as in vanilla.
            return original.call(instance, mobEffectInstance);
        }
    }
}
