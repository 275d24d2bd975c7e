/*
 * Hooks the mod into Forge: pre-initialisation registers the spawn-blocking event handler and then
 * loads the configuration, and each server start registers the blacklist-mob command. Every entity
 * joining a world that implements IAnimals is matched against the configured blacklist by its
 * registry name, and the join is cancelled on a match while blacklisting is enabled.
 */
package jones.mobblacklister;

import jones.mobblacklister.common.command.CommandMobBlacklist;

import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.passive.IAnimals;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The guiFactory value is plain text, so it has to name MobBlacklisterGuiFactory's full class name
 * exactly.
 */
@Mod(modid = MobBlacklister.MODID, version = MobBlacklister.VERSION, guiFactory = "jones.mobblacklister.gui.MobBlacklisterGuiFactory", acceptedMinecraftVersions = "[1.12]")
public class MobBlacklister
{
    public static final String MODID = "mob-blacklister";
    public static final String VERSION = "1.1.0";

    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event) {
        MinecraftServer server = event.getServer();
        ServerCommandManager manager = (ServerCommandManager) server.func_71187_D();
        manager.func_71560_a(new CommandMobBlacklist());
    }

    @Mod.EventHandler
    public static void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        MobBlacklisterConfig.preInit(event);
    }

    /**
     * An entity class with no registry name gives null and is never cancelled; each configured
     * string is parsed as a ResourceLocation, so a bare "cow" compares equal to "minecraft:cow".
     */
    public static boolean shouldCancelEntitySpawning(Entity entity) {
        ResourceLocation mobResource = EntityList.func_191306_a(entity.getClass());
        return MobBlacklisterConfig.mobBlacklistEnabled && mobResource != null && MobBlacklisterConfig.blacklistedMobsStream().anyMatch(blacklistedMob -> mobResource.equals(new ResourceLocation(blacklistedMob)));
    }

    public static class EventHandler {
        @SubscribeEvent
        public void entityJoinWorld(EntityJoinWorldEvent event) {
            if (event.getEntity() instanceof IAnimals) {
                // The result is assigned on every IAnimals join, so a false result also sets the
                // cancel flag back to false.
                event.setCanceled(shouldCancelEntitySpawning(event.getEntity()));
                if (MobBlacklisterConfig.debugMode && event.isCanceled())
                    System.out.printf("stopping a %s from spawning%n",event.getEntity().func_70005_c_());
            }
        }
    }
}
