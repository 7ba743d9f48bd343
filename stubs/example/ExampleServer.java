// The example host, no part of the mod: starts it as NeoForge would, then runs console lines.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import net.cyrirex.potiontimestacker.PotionTimeStacker;
import net.cyrirex.potiontimestacker.mixin.PotionContentsMixin;
import net.cyrirex.potiontimestacker.mixin.ThrownSplashPotionMixin;
import net.cyrirex.potiontimestacker.platform.neoforge.NeoforgeClientEventSubscriber;
import net.cyrirex.potiontimestacker.platform.neoforge.NeoforgeEntrypoint;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        start(args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        LivingEntity player = new LivingEntity(new ServerLevel());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println(run(line, player));
        }
    }

    // Constructs the @Mod class with the mod bus, registers the subscriber where its Dist matches,
    // then posts the registry event and, on the client, the client setup.
    public static void start(Dist dist) {
        System.setProperty("org.slf4j.simpleLogger.log." + PotionTimeStacker.MOD_ID, "debug");
        IEventBus modBus = BusBuilder.builder().build();
        new NeoforgeEntrypoint(modBus);
        Class<?> subscriber = NeoforgeClientEventSubscriber.class;
        if (Arrays.asList(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) {
            modBus.register(subscriber);
        }
        // Posts one RegisterEvent for all registries, where NeoForge posts one per registry.
        modBus.post(new RegisterEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
        }
    }

    // Runs one console line on the player and returns what it prints.
    public static String run(String line, LivingEntity player) throws ReflectiveOperationException {
        String[] word = line.trim().split(" +");
        try {
            if (word[0].equals("gamerule") && word.length == 3 && word[1].contains(":")) {
                String[] id = word[1].split(":", 2);
                GameRule<?> rule = BuiltInRegistries.GAME_RULE.get(Identifier.fromNamespaceAndPath(id[0], id[1]));
                if (rule == null) {
                    return "Unknown game rule: " + word[1];
                }
                GameRules rules = ((ServerLevel) player.level()).getGameRules();
                rules.set(rule, word[2]);
                return word[1] + " = " + rules.get(rule);
            }
            if (word[0].matches("drink|splash") && word.length == 4) {
                MobEffectInstance effect = new MobEffectInstance(new Holder<>(word[1]),
                        Integer.parseInt(word[2]), Integer.parseInt(word[3]), false, true, true, null);
                if (word[0].equals("drink")) {
                    drink(player, effect);
                } else {
                    splash(player, effect, new Entity(player.level()));
                }
                MobEffectInstance now = player.getEffect(effect.getEffect());
                return word[1] + ": " + now.getDuration() + " ticks, amplifier " + now.getAmplifier();
            }
            return "Usage: gamerule <namespace:rule> <value> | drink|splash <effect> <ticks> <amplifier>";
        } catch (IllegalArgumentException e) {
            return "Refused: " + e.getMessage();
        }
    }

    // Calls the drink handler as the woven PotionContents would, around addEffect(effect).
    public static boolean drink(LivingEntity player, MobEffectInstance effect) throws ReflectiveOperationException {
        Method handler = PotionContentsMixin.class.getDeclaredMethod("potiontimestacker$applyPotionEffect",
                LivingEntity.class, MobEffectInstance.class, Operation.class);
        Operation<Boolean> original = args -> ((LivingEntity) args[0]).addEffect((MobEffectInstance) args[1]);
        handler.setAccessible(true);
        return (Boolean) handler.invoke(null, player, effect, original);
    }

    // Calls the splash handler as the woven ThrownSplashPotion would, around addEffect(effect, source).
    public static boolean splash(LivingEntity player, MobEffectInstance effect, Entity thrower) throws ReflectiveOperationException {
        Method handler = ThrownSplashPotionMixin.class.getDeclaredMethod("potiontimestacker$splashPotion",
                LivingEntity.class, MobEffectInstance.class, Entity.class, Operation.class);
        Operation<Boolean> original = args -> ((LivingEntity) args[0]).addEffect((MobEffectInstance) args[1], (Entity) args[2]);
        handler.setAccessible(true);
        return (Boolean) handler.invoke(new ThrownSplashPotionMixin(), player, effect, thrower, original);
    }
}
