package jones.mobblacklister;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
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

    @BeforeEach
    void loadMod() throws Exception {
        mod = Loader.load(MobBlacklister.class.getName(), configDir.toFile(), server);
    }

    String configFile() throws IOException {
        return new String(Files.readAllBytes(new File(configDir.toFile(), "mob-blacklister.cfg").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void loadingWritesTheDefaultConfig() throws IOException {
        assertTrue(configFile().contains("B:mobBlacklistEnabled=true"));
        assertTrue(configFile().replaceAll("\\s", "").contains("S:blacklistedMobs<>"));
        assertTrue(MobBlacklisterConfig.mobBlacklistEnabled);
        assertArrayEquals(new String[0], MobBlacklisterConfig.blacklistedMobs);
    }
}
