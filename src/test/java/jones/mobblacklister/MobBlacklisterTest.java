/*
 * These tests run the mod through the stubbed loader, command manager, event bus and config
 * screen, and check each outcome three ways: the replies a command gives, the text of the written
 * config file, and the static fields of MobBlacklisterConfig. Before each test the mod is loaded
 * into a new temporary config directory, so every test starts without a config file. Commands go
 * through run, which returns only that command's replies.
 */
package jones.mobblacklister;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobBlacklisterTest
{
    @TempDir
    Path configDir;
    MinecraftServer server = new MinecraftServer();
    Object mod;
    List<String> replies = new ArrayList<>();
    /**
     * The sender is a lambda that stores the text of each reply. Because run clears the list
     * first, a multi-line answer such as the list reply comes back as one string joined with
     * newlines.
     */
    ICommandSender sender = text -> replies.add(text.toString());

    @BeforeEach
    void loadMod() throws Exception {
        // The loader fires pre-initialization with the file <configDir>/<modid>.cfg and then
        // server starting with this server. The defaults test only holds because each directory
        // starts empty.
        mod = Loader.load(MobBlacklister.class.getName(), configDir.toFile(), server);
    }

    String configFile() throws IOException {
        // The file name follows the loader's modid + ".cfg" rule, so this assumes the modid is
        // mob-blacklister.
        return new String(Files.readAllBytes(new File(configDir.toFile(), "mob-blacklister.cfg").toPath()), StandardCharsets.UTF_8);
    }

    ServerCommandManager commands() {
        // The cast is needed because the getter returns ICommandManager, which has neither
        // executeCommand nor complete.
        return (ServerCommandManager) server.func_71187_D();
    }

    String run(String line) {
        replies.clear();
        commands().executeCommand(sender, line);
        return String.join("\n", replies);
    }

    static boolean joins(Entity entity) {
        // A true result from post means a handler canceled the join, so joins is true only when no
        // handler stopped the entity.
        return !MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
    }

    @Test
    void loadingWritesTheDefaultConfig() throws IOException {
        assertTrue(configFile().contains("B:mobBlacklistEnabled=true"));
        // Whitespace is stripped because a list is saved as "S:blacklistedMobs <", one indented
        // value per line, then " >". An empty list therefore reads as "S:blacklistedMobs<>".
        assertTrue(configFile().replaceAll("\\s", "").contains("S:blacklistedMobs<>"));
        assertTrue(MobBlacklisterConfig.mobBlacklistEnabled);
        assertArrayEquals(new String[0], MobBlacklisterConfig.blacklistedMobs);
    }

    @Test
    void commandsChangeTheConfigFile() throws IOException {
        assertEquals("Added minecraft:pig to the mob blacklist", run("/blacklist-mob add minecraft:pig"));
        run("/blacklist-mob add minecraft:cow");
        assertTrue(configFile().contains("minecraft:pig"));
        // Entries are listed in the order they were added: pig, then cow, joined with ", ".
        assertEquals("Mob blacklisting is enabled\nBlacklisted mobs:\nminecraft:pig, minecraft:cow", run("/blacklist-mob list"));
        assertEquals("Removed minecraft:pig from the mob blacklist", run("/blacklist-mob remove minecraft:pig"));
        assertFalse(configFile().contains("minecraft:pig"));
        // Each pair is a typed word and the value it must save; the word is also the failure
        // message. The pairs show that upper-case words and the enable/disable synonyms are
        // accepted.
        for (String[] toggle : new String[][] {{"off", "false"}, {"on", "true"}, {"DISABLE", "false"}, {"enable", "true"}}) {
            run("/blacklist-mob " + toggle[0]);
            assertTrue(configFile().contains("B:mobBlacklistEnabled=" + toggle[1]), toggle[0]);
        }
        // The file is edited outside the mod: "=true" (only the enabled flag, which is true at
        // this point) becomes false, and cow becomes ghast. The list that follows the reload must
        // show both changes.
        Files.write(new File(configDir.toFile(), "mob-blacklister.cfg").toPath(), configFile().replace("=true", "=false").replace("minecraft:cow", "minecraft:ghast").getBytes(StandardCharsets.UTF_8));
        assertEquals("Mob blacklist config reloaded", run("/blacklist-mob reload"));
        assertEquals("Mob blacklisting is disabled\nBlacklisted mobs:\nminecraft:ghast", run("/blacklist-mob list"));
    }

    @Test
    void wrongCommandsAreAnsweredAndChangeNothing() throws IOException {
        run("/blacklist-mob add minecraft:pig");
        String before = configFile();
        String usage = "Usage: /blacklist-mob <on|off|list|add|remove|reload>";
        assertEquals(usage, run("/blacklist-mob"));
        // An unknown subcommand gets the general usage; the "Usage: " prefix comes from the
        // manager wrapping WrongUsageException.
        assertEquals(usage, run("/blacklist-mob frob"));
        assertEquals("Usage: /blacklist-mob add <mob>", run("/blacklist-mob add"));
        assertEquals("Usage: /blacklist-mob remove <mob>", run("/blacklist-mob remove"));
        String invalid = "Not a valid mob: only animals and monsters can be blacklisted";
        // Zombie is not in the registry, and armor_stand is registered but is not IAnimals; both
        // get the same refusal.
        assertEquals(invalid, run("/blacklist-mob add minecraft:zombie"));
        assertEquals(invalid, run("/blacklist-mob add minecraft:armor_stand"));
        assertEquals("minecraft:pig is already blacklisted", run("/blacklist-mob add minecraft:pig"));
        assertEquals("minecraft:cow is not blacklisted", run("/blacklist-mob remove minecraft:cow"));
        // Refused commands must leave the file byte for byte as it was.
        assertEquals(before, configFile());
    }

    @Test
    void listedAnimalsAreStoppedWhileBlacklistingIsOn() {
        run("/blacklist-mob add minecraft:pig");
        // Calling the config directly skips the command's check, so a non-animal can be put on the
        // list.
        MobBlacklisterConfig.addMobToBlacklist("minecraft:armor_stand");
        assertFalse(joins(new EntityList.Pig()));
        assertTrue(joins(new EntityList.Cow()));
        // The armor stand still joins although it is listed, as the handler stops only animal and
        // monster entities here.
        assertTrue(joins(new EntityList.ArmorStand()));
        run("/blacklist-mob off");
        assertTrue(joins(new EntityList.Pig()));
    }

    @Test
    void commandCompletions() {
        run("/blacklist-mob add minecraft:pig");
        assertEquals(Arrays.asList("on", "off"), commands().complete(sender, "/blacklist-mob o"));
        List<String> animals = new ArrayList<>(commands().complete(sender, "/blacklist-mob add minecraft:"));
        // Sorting makes the check independent of order. Armor_stand must not be offered.
        animals.sort(null);
        assertEquals(Arrays.asList("minecraft:cow", "minecraft:ghast", "minecraft:pig"), animals);
        // The empty last word matches every entry, and remove offers only what is currently
        // listed.
        assertEquals(Arrays.asList("minecraft:pig"), commands().complete(sender, "/blacklist-mob remove "));
    }

    @Test
    void configScreenEditsTheConfigAndDoneAppliesIt() throws Exception {
        // The screen is built by the factory that the mod's @Mod guiFactory names.
        GuiConfig gui = (GuiConfig) Loader.openConfigGui(mod);
        List<String> names = new ArrayList<>();
        for (ConfigElement element : gui.configElements)
            names.add(element.getName());
        // The elements follow the category's insertion order: the flag first, then the list.
        assertEquals(Arrays.asList("mobBlacklistEnabled", "blacklistedMobs"), names);
        gui.set("blacklistedMobs", "minecraft:cow", "minecraft:ghast");
        gui.set("mobBlacklistEnabled", "false");
        // Done posts OnConfigChangedEvent with the screen's modID. The mod must then copy the
        // properties into MobBlacklisterConfig and save the file, as the next lines check.
        gui.done();
        assertArrayEquals(new String[] {"minecraft:cow", "minecraft:ghast"}, MobBlacklisterConfig.blacklistedMobs);
        assertFalse(MobBlacklisterConfig.mobBlacklistEnabled);
        assertTrue(configFile().contains("B:mobBlacklistEnabled=false"));
        assertTrue(configFile().replaceAll("\\s", "").contains("S:blacklistedMobs<minecraft:cowminecraft:ghast>"));
        // Cow is now listed, but blacklisting is off, so it still joins.
        assertTrue(joins(new EntityList.Cow()));
    }
}
