/*
 * Registers, on the physical client only, a listener for NeoForge's client setup event that
 * forwards to the shared client initialization hook, which only writes debug log lines.
 */
package net.cyrirex.potiontimestacker.platform.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.cyrirex.potiontimestacker.PotionTimeStacker;

@EventBusSubscriber(modid = PotionTimeStacker.MOD_ID, value = Dist.CLIENT)
public class NeoforgeClientEventSubscriber {

	/**
	 * Found through the class annotation's mod id, so no manual registration on an event bus is
	 * needed.
	 */
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		PotionTimeStacker.onInitializeClient();
	}
}
