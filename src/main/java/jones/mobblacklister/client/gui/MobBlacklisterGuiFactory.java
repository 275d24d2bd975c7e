/*
 * Gives the mod a config screen: createConfigGui returns a GuiConfig listing every property in the
 * "general" category of MobBlacklisterConfig.config, so that configuration must already exist when
 * the screen opens.
 */
package jones.mobblacklister.client.gui;

import java.util.Set;

import jones.mobblacklister.MobBlacklisterConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class MobBlacklisterGuiFactory implements IModGuiFactory
{
    @Override
    public void initialize(Minecraft minecraftInstance)
    {

    }

    @Override
    public boolean hasConfigGui()
    {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen)
    {
        return new MobBlacklisterGui(parentScreen);
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories()
    {
        // Null here means no runtime option categories are offered.
        return null;
    }

    public static class MobBlacklisterGui extends GuiConfig
    {
        public MobBlacklisterGui(GuiScreen parentScreen)
        {
            // The two false flags mark no entry as needing a world or game restart.
            // "mob-blacklister" is the mod ID the config change handler filters on.
            super(parentScreen,
                    new ConfigElement(MobBlacklisterConfig.config.getCategory("general"))
                            .getChildElements(),
                    "mob-blacklister",
                    false,
                    false,
                    "config");
        }
    }
}
