/*
 * Holds the mod's settings as static fields backed by a Forge Configuration file, keeping the
 * Property objects so edits can be written back. syncConfig is the one path that copies properties
 * into the fields and saves the file, and each mutator changes a Property and then calls it so
 * fields and file agree. preInit has to create config before syncConfig or any mutator runs, since
 * syncConfig dereferences it.
 */
package jones.mobblacklister;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MobBlacklisterConfig
{
    public static Configuration config;
    public static final String GUI_FACTORY_PATH = "jones.mobblacklister.gui.MobBlacklisterGuiFactory";

    public static boolean debugMode = false;
    public static boolean mobBlacklistEnabled = true;
    /**
     * Empty until the first sync, so lookups before then see no blacklisted mobs.
     */
    public static String[] blacklistedMobs = new String[0];

    public static Property mobBlacklistEnabledProp = null;
    public static Property blacklistedMobsProp = null;

    public static Stream<String> blacklistedMobsStream() {
        return Arrays.stream(blacklistedMobs);
    }

    /**
     * With load true the file is re-read from disk first; with false only the in-memory properties
     * are read back. config.get creates a missing property with its default, so the following save
     * persists the defaults. Errors are logged and not rethrown.
     */
    public static void syncConfig(boolean load) {
        try {
            if (load)
                config.load();
            mobBlacklistEnabledProp = config.get("general", "mobBlacklistEnabled", true, "Enables/Disables the mob blacklist");
            blacklistedMobsProp = config.get("general", "blacklistedMobs", new String[0], "List of mobs that are not allowed to spawn");
            mobBlacklistEnabled = mobBlacklistEnabledProp.getBoolean();
            blacklistedMobs = blacklistedMobsProp.getStringList();
            config.save();
        } catch(Exception e) {
            System.err.printf("An error occurred while trying to read/write config: %s%n", e.getMessage());
        } finally {
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    /**
     * Returns the index of an exact, case-sensitive match, or -1 when absent; callers test >= 0 or
     * == -1 rather than a boolean.
     */
    public static int isBlacklistedMob(String mobName) {
        return Arrays.asList(blacklistedMobs).indexOf(mobName);
    }

    public static void setMobBlacklistEnabled(boolean enabled) {
        // The property only exists after a sync; without it the set call below would fail on null.
        if (mobBlacklistEnabledProp == null)
            syncConfig(false);
        mobBlacklistEnabled = enabled;
        mobBlacklistEnabledProp.set(enabled);
        // Re-syncing saves the change to disk and re-reads the field from the property.
        syncConfig(false);
    }

    public static boolean addMobToBlacklist(String mobName) {
        if (isBlacklistedMob(mobName) >= 0) return false;

        if (blacklistedMobsProp == null)
            syncConfig(false);
        // Example: ["cow"] plus "pig" is copied into a length-2 array with the last slot filled,
        // giving ["cow","pig"].
        String[] newBlacklistedMobs = Arrays.copyOf(blacklistedMobs, blacklistedMobs.length + 1);
        newBlacklistedMobs[newBlacklistedMobs.length - 1] = mobName;
        blacklistedMobs = newBlacklistedMobs;
        blacklistedMobsProp.set(blacklistedMobs);
        syncConfig(false);
        return true;
    }

    public static boolean removeMobFromBlacklist(String mobName) {
        if (blacklistedMobs.length < 1 || isBlacklistedMob(mobName) == -1) {
            return false;
        }
        if (blacklistedMobsProp == null)
            syncConfig(false);

        // Every equal entry is dropped, so ["cow","pig","cow"] minus "cow" leaves ["pig"];
        // blacklistedMobs itself is only replaced when syncConfig reads the property back.
        List<String> list = new ArrayList<>();
        for(String blacklistedMob : blacklistedMobs) {
            if (!blacklistedMob.equals(mobName))
                list.add(blacklistedMob);
        }
        String[] newBlacklistedMobs = list.toArray(new String[list.size()]);
        blacklistedMobsProp.set(newBlacklistedMobs);
        syncConfig(false);
        return true;
    }

    public static void printConfigInfo() {
        System.out.printf("blacklisting is %s%n", mobBlacklistEnabled ? "enabled":"disabled");
        System.out.printf("blacklisting the following mobs: %s%n", String.join(",", Arrays.asList(blacklistedMobs)));
    }

    public static void preInit(FMLPreInitializationEvent event) {
        // Registering this handler lets edits made in the config screen re-sync the fields.
        MinecraftForge.EVENT_BUS.register(new ConfigEventHandler());
        config = new Configuration(event.getSuggestedConfigurationFile());
        syncConfig(true);
    }

    public static class ConfigEventHandler {
        @SubscribeEvent
        public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // Change events for other mods are ignored.
            if (MobBlacklister.MODID.equals(event.getModID())) {
                syncConfig(false);
            }
        }
    }
}
