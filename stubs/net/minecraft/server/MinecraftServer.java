// Stand-in for Minecraft's dedicated server, not the game: its command manager, and a console
// that loads the mod and reads typed lines until stop or the end of input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.common.Loader;

/**
 * The real server class is abstract; this stub is concrete, is built with no arguments and adds
 * summon and a console main.
 */
public class MinecraftServer implements ICommandSender
{
    private final ServerCommandManager commandManager = new ServerCommandManager(this);

    public ICommandManager func_71187_D() {
        return commandManager;
    }

    @Override
    public void func_145747_a(TextComponentString text) {
        // Replies are printed to standard output, whereas the real server writes them to its log.
        System.out.println(text);
    }

    /** Creates the entity of that id and lets it join the world, unless a handler of EntityJoinWorldEvent stops it. */
    public String summon(String id) throws ReflectiveOperationException {
        Class<? extends Entity> type = EntityList.getClass(new ResourceLocation(id));
        if (type == null)
            return "Unknown entity: " + id;
        boolean stopped = MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(type.getDeclaredConstructor().newInstance()));
        return id + (stopped ? " was stopped from spawning" : " joined the world");
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        Object mod = Loader.load(args.length > 0 ? args[0] : "jones.mobblacklister.MobBlacklister", new File("config"), server);
        System.out.println("Type /<command> [args], summon <entity id>, complete <partly typed command>, config [<name> <value>...], stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("summon") && words.length > 1) {
                System.out.println(server.summon(words[1]));
            } else if (words[0].equals("complete") && words.length > 1) {
                System.out.println(String.join(" ", server.commandManager.complete(server, line.substring(line.indexOf("complete") + 9))));
            } else if (words[0].equals("config")) {
                GuiConfig gui = (GuiConfig) Loader.openConfigGui(mod);
                if (words.length > 2) {
                    gui.set(words[1], Arrays.copyOfRange(words, 2, words.length));
                    gui.done();
                }
                System.out.println(gui);
            } else {
                server.commandManager.executeCommand(server, line);
            }
        }
    }
}
