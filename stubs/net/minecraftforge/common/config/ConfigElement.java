// Stand-in for Forge's config element: a category, whose child elements are its properties, each one editable.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigElement
{
    private final ConfigCategory category;
    private final String name;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this(category, null, null);
    }

    private ConfigElement(ConfigCategory category, String name, Property property) {
        this.category = category;
        this.name = name;
        this.property = property;
    }

    public List<ConfigElement> getChildElements() {
        List<ConfigElement> elements = new ArrayList<>();
        category.forEach((name, property) -> elements.add(new ConfigElement(null, name, property)));
        return elements;
    }

    public String getName() {
        return name;
    }

    /** Sets the property from typed values: a list as it is, else a boolean. */
    public void set(String... values) {
        if (property.values != null)
            property.set(values);
        else
            property.set(Boolean.parseBoolean(values[0]));
    }

    @Override
    public String toString() {
        return name + " = " + (property.values != null ? String.join(" ", property.values) : property.value);
    }
}
