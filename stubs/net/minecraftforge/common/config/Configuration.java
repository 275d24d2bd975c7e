// Stand-in for Forge's config file: properties by category, read and written in Forge's plain layout
// (B:name=value, and S:name < one value a line >).
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    /**
     * Forge's constructor reads the file at once; this one reads nothing until load is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory());
    }

    /** The property, made with the default where the file has none. */
    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, new Property(String.valueOf(defaultValue), null), comment);
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, new Property(null, defaultValues), comment);
    }

    private Property get(String category, String key, Property byDefault, String comment) {
        Property property = getCategory(category).computeIfAbsent(key, name -> byDefault);
        property.comment = comment;
        return property;
    }

    /** Whether any property changed since the last load or save. */
    public boolean hasChanged() {
        return categories.values().stream().anyMatch(category -> category.values().stream().anyMatch(property -> property.changed));
    }

    /** Reads the file; none yet is an empty config. */
    public void load() {
        categories.clear();
        if (file.exists()) {
            try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                ConfigCategory category = null;
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    } else if (line.endsWith("{")) {
                        category = getCategory(line.substring(0, line.length() - 1).trim());
                    } else if (line.equals("}")) {
                        category = null;
                    } else if (line.endsWith("<")) {
                        List<String> values = new ArrayList<>();
                        for (String value; !(value = in.readLine().trim()).equals(">"); )
                            if (!value.isEmpty())
                                values.add(value);
                        category.put(line.substring(2, line.length() - 1).trim(), new Property(null, values.toArray(new String[0])));
                    } else {
                        category.put(line.substring(2, line.indexOf('=')), new Property(line.substring(line.indexOf('=') + 1), null));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        saved();
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("# Configuration file");
            categories.forEach((name, category) -> {
                out.printf("%n%s {%n", name);
                category.forEach((key, property) -> {
                    if (property.comment != null)
                        out.printf("    # %s%n", property.comment);
                    if (property.values == null) {
                        out.printf("    B:%s=%s%n%n", key, property.value);
                    } else {
                        out.printf("    S:%s <%n", key);
                        for (String value : property.values)
                            out.printf("        %s%n", value);
                        out.printf("     >%n%n");
                    }
                });
                out.println("}");
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        saved();
    }

    private void saved() {
        categories.values().forEach(category -> category.values().forEach(property -> property.changed = false));
    }
}
