/*
 * Starts the mod once through the example host, then checks its startup logging, the game rules it
 * registers, its TOML config, and how repeated drink and splash potions merge effect durations.
 * Under JUnit's default per-method lifecycle each test gets a fresh player on its own ServerLevel,
 * so game-rule changes stay inside one test. PotionTimeStacker.CONFIG is static and shared by all
 * tests. Results are read from the host's console text with the effect name stripped, so
 * assertions compare ticks and amplifier.
 */
package net.cyrirex.potiontimestacker;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import example.ExampleServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PotionTimeStackerTest {
    private final LivingEntity player = new LivingEntity(new ServerLevel());

    @BeforeAll
    static void start() throws Exception {
        // Registers the rules and loads the config before any test reads them; the startLog tests
        // start the host again later.
        ExampleServer.start(Dist.DEDICATED_SERVER);
    }

    // Runs console lines and returns what the last one printed, without the effect's name.
    private static String run(LivingEntity entity, String... lines) throws Exception {
        String printed = "";
        for (String line : lines) {
            printed = ExampleServer.run(line, entity);
        }
        // Drops everything up to the first space, so "minecraft:speed: 3600 ticks, amplifier 0"
        // becomes "3600 ticks, amplifier 0" and "Refused: Integer must…" becomes "Integer must…";
        // an empty result stays empty because indexOf gives -1.
        return printed.substring(printed.indexOf(' ') + 1);
    }

    private static String startLog(Dist dist) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The debug logger enabled in start writes to standard error, so the stream is swapped
        // only around start and put back before returning.
        System.setErr(new PrintStream(log, true));
        ExampleServer.start(dist);
        System.setErr(err);
        return log.toString();
    }

    // Ticks a fresh player has after drinking, then after being splashed, twice with 100 ticks.
    private static String ticksAfterTwo(String effect) throws Exception {
        String ticks = "";
        for (String potion : new String[] {"drink ", "splash "}) {
            LivingEntity fresh = new LivingEntity(new ServerLevel());
            String line = potion + effect + " 100 0";
            // Turns splash stacking on so both potion kinds are judged only by the lists, then
            // applies the same 100-tick potion twice and keeps the tick count: 200 if the
            // durations summed, 100 if the equal duration was refused.
            ticks += run(fresh, "gamerule potiontimestacker:stack_splash_potions true", line, line).split(" ")[0];
        }
        // Drink result then splash result, so "200200" means both stacked and "100100" means
        // neither did.
        return ticks;
    }

    @Test
    void startLogsAndRegistersTheRules() throws Exception {
        assertTrue(startLog(Dist.DEDICATED_SERVER).contains("Initializing potiontimestacker on neoforge"));
        GameRules rules = new ServerLevel().getGameRules();
        // Defaults: drinking stacks, splashing does not, and the sum has no cap.
        assertEquals(true, rules.get(PotionTimeStacker.STACK_POTIONS()));
        assertEquals(false, rules.get(PotionTimeStacker.STACK_SPLASH_POTIONS()));
        assertEquals(Integer.MAX_VALUE, rules.get(PotionTimeStacker.MAX_DURATION()));
    }

    @Test
    void clientSetupLogsOnTheClient() throws Exception {
        assertTrue(startLog(Dist.CLIENT).contains("Initializing potiontimestacker Client on neoforge"));
    }

    @Test
    void configIsWrittenInTheConfigFolderAndEditsAreKept(@TempDir Path dir) throws Exception {
        assertTrue(Files.readString(Path.of("config/potiontimestacker.toml"))
                .contains("#If blacklist is enabled, blacklisted potions will not stack durations.\nenable_blacklist = false"));
        Path file = dir.resolve("potiontimestacker.toml");
        Files.writeString(file, "enable_blacklist = true");
        // A value edited in the file is loaded into the field and written back on save instead of
        // being reset to its default.
        assertTrue(PTSConfig.createToml(dir, "", PotionTimeStacker.MOD_ID, PTSConfig.class).enable_blacklist);
        assertTrue(Files.readString(file).contains("enable_blacklist = true"));
    }

    @Test
    void drinkingAddsTheNewDurationToTheRemainingOne() throws Exception {
        assertEquals("3600 ticks, amplifier 0", run(player, "drink minecraft:speed 3600 0"));
        // The 3600 still left plus 1800 gives 5400.
        assertEquals("5400 ticks, amplifier 0", run(player, "drink minecraft:speed 1800 0"));
    }

    @Test
    void drinkingDoesNotStackAcrossAmplifiersWithTheRuleOffOrOnAClient() throws Exception {
        // Amplifier 1 beats 0, so the effect is replaced and nothing is added.
        assertEquals("600 ticks, amplifier 1", run(player, "drink minecraft:speed 3600 0", "drink minecraft:speed 600 1"));
        // With stacking off, an equal 600 at the same amplifier is refused, so it stays 600
        // instead of 1200.
        assertEquals("600 ticks, amplifier 1", run(player, "gamerule potiontimestacker:stack_potions false", "drink minecraft:speed 600 1"));
        // A plain Level, not a ServerLevel, stands for the client; there the second equal drink is
        // refused.
        LivingEntity onClient = new LivingEntity(new Level());
        assertEquals("100 ticks, amplifier 0", run(onClient, "drink minecraft:speed 100 0", "drink minecraft:speed 100 0"));
    }

    @Test
    void splashStacksOnlyWithItsRuleOnAndTheSameAmplifier() throws Exception {
        // The splash rule defaults to false, so the equal second splash is refused.
        assertEquals("900 ticks, amplifier 0", run(player, "splash minecraft:jump_boost 900 0", "splash minecraft:jump_boost 900 0"));
        // Rule on: 900 + 900 = 1800.
        assertEquals("1800 ticks, amplifier 0", run(player, "gamerule potiontimestacker:stack_splash_potions true", "splash minecraft:jump_boost 900 0"));
        assertEquals("600 ticks, amplifier 1", run(player, "splash minecraft:jump_boost 600 1"));
    }

    @Test
    void gameRulesAreSetFromTextAndCapTheSum() throws Exception {
        // The rule's minimum is 1, so 0 is refused.
        assertTrue(run(player, "gamerule potiontimestacker:max_effect_ticks 0").startsWith("Integer must be from 1"));
        run(player, "gamerule potiontimestacker:max_effect_ticks 4000");
        // 3600 + 3600 = 7200 is capped at the 4000 set above.
        assertEquals("4000 ticks, amplifier 0", run(player, "drink minecraft:speed 3600 0", "drink minecraft:speed 3600 0"));
    }

    @Test
    void theListsDecideWhichEffectsStack() throws Exception {
        // CONFIG is shared with the other tests, so both flags are switched off again at the end.
        PTSConfig config = PotionTimeStacker.CONFIG;
        config.enable_blacklist = true;
        // Blacklist only: fire resistance stacks for neither potion kind, speed stacks for both.
        assertEquals("100100", ticksAfterTwo("minecraft:fire_resistance"));
        assertEquals("200200", ticksAfterTwo("minecraft:speed"));
        config.enable_blacklist = false;
        config.enable_whitelist = true;
        // Whitelist only: speed stacks, jump boost does not.
        assertEquals("200200", ticksAfterTwo("minecraft:speed"));
        assertEquals("100100", ticksAfterTwo("minecraft:jump_boost"));
        config.enable_blacklist = true;
        config.whitelisted_potions.add("minecraft:fire_resistance");
        // With both lists on, an effect on both lists still does not stack, so the blacklist
        // decides.
        assertEquals("100100", ticksAfterTwo("minecraft:fire_resistance"));
        config.enable_blacklist = config.enable_whitelist = false;
    }
}
