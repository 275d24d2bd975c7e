// Stand-in for Forge's config screen, with nothing drawn: it lists its elements, sets one,
// and Done posts the config-changed event for its mod.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen
{
    public final GuiScreen parentScreen;
    public final List<ConfigElement> configElements;
    public final String modID;
    public final String title;

    public GuiConfig(GuiScreen parentScreen, List<ConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    /** Sets the element of that name from typed values. */
    public void set(String name, String... values) {
        for (ConfigElement element : configElements)
            if (element.getName().equals(name))
                element.set(values);
    }

    /** The Done button. */
    public void done() {
        // Posted even if nothing changed; Forge's Done posts it only when an entry changed.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (ConfigElement element : configElements)
            text.append(System.lineSeparator()).append("  ").append(element);
        return text.toString();
    }
}
