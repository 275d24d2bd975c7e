// Stand-in for Forge's mod loader, in a few lines: creates the @Mod class, loads its en_us.lang, calls its
// @Mod.EventHandler methods with the pre-initialization and then the server-starting event, and opens its config screen.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class Loader
{
    /** The texts of the loaded mods' en_us.lang, by key. */
    public static final Properties LANG = new Properties();

    public static Object load(String modClass, File configDir, MinecraftServer server) throws Exception {
        Class<?> type = Class.forName(modClass);
        String modid = type.getAnnotation(Mod.class).modid();
        try (InputStream in = type.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang")) {
            if (in != null)
                LANG.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Object mod = type.getDeclaredConstructor().newInstance();
        // Forge fires initialization and post-initialization between these two; this stub skips
        // them.
        fire(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
        fire(mod, new FMLServerStartingEvent(server));
        return mod;
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                method.invoke(mod, event);
    }

    /** Opens the mod's config screen as Forge's mod list does, through the factory that its @Mod names. */
    public static GuiScreen openConfigGui(Object mod) throws Exception {
        IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.getClass().getAnnotation(Mod.class).guiFactory()).getDeclaredConstructor().newInstance();
        factory.initialize(new Minecraft());
        return factory.hasConfigGui() ? factory.createConfigGui(new GuiScreen()) : null;
    }
}
