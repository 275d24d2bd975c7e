// Stand-in for Forge's config property: a boolean, or a list of strings.
package net.minecraftforge.common.config;

public class Property
{
    String value;
    String[] values;
    String comment;
    boolean changed = true;

    Property(String value, String[] values) {
        this.value = value;
        this.values = values;
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(value);
    }

    public String[] getStringList() {
        return values;
    }

    public void set(boolean value) {
        this.value = String.valueOf(value);
        changed = true;
    }

    public void set(String[] values) {
        this.values = values;
        changed = true;
    }
}
