/*
 * Holds the mod's TOML-backed settings that decide which effects may have their durations stacked.
 * There are two toggles, each paired with a list of effect names, and the potion mixins compare
 * those names by exact string match.
 */
package net.cyrirex.potiontimestacker;

import folk.sisby.kaleido.api.WrappedConfig;
import folk.sisby.kaleido.lib.quiltconfig.api.annotations.Comment;
import folk.sisby.kaleido.lib.quiltconfig.api.values.ValueList;
import folk.sisby.kaleido.lib.quiltconfig.impl.Comments;

import java.util.List;

public class PTSConfig extends WrappedConfig {
    @Comments({
            @Comment("Whether or not to use the whitelist"),
            @Comment("If whitelist is enabled, only whitelisted potions will stack durations.")
    })
    public boolean enable_whitelist = false;

    /**
     * Consulted only while enable_whitelist is true; an effect whose registered name is not in
     * this list then never stacks.
     */
    public List<String> whitelisted_potions = ValueList.create(
            "", "minecraft:speed"
    );

    @Comments({
            @Comment("Whether or not to use the blacklist"),
            @Comment("If blacklist is enabled, blacklisted potions will not stack durations.")
    })
    public boolean enable_blacklist = false;

    /**
     * Consulted only while enable_blacklist is true; a listed effect then never stacks, even if
     * the whitelist also admits it, because the mixins require both checks to pass.
     */
    public List<String> blacklisted_potions = ValueList.create(
            "", "minecraft:fire_resistance"
    );
}
