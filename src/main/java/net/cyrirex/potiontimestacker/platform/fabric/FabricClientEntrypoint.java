/*
 * Fabric client entrypoint that hands client startup to the shared PotionTimeStacker client
 * initializer.
 */
package net.cyrirex.potiontimestacker.platform.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.cyrirex.potiontimestacker.PotionTimeStacker;

public class FabricClientEntrypoint implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        PotionTimeStacker.onInitializeClient();
    }
}
