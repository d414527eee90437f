// Stand-in for Minecraft 1.12.2, which this machine lacks: just what the mod calls.
// Reads assets/<domain>/lang/<language>.lang of each domain in a class path folder.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class I18n {
    public static String func_135052_a(String key, Object... parameters) {
        String file = "lang/" + Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a() + ".lang";
        try {
            for (URL assets : Collections.list(I18n.class.getClassLoader().getResources("assets"))) {
                // Only assets folders on disk are searched, and files are reread on each call; the
                // game instead loads languages from its resource packs.
                File[] domains = "file".equals(assets.getProtocol()) ? new File(assets.toURI()).listFiles() : null;
                for (File domain : domains == null ? new File[0] : domains) {
                    File lang = new File(domain, file);
                    if (!lang.isFile()) {
                        continue;
                    }
                    Properties entries = new Properties();
                    try (InputStreamReader reader = new InputStreamReader(new FileInputStream(lang), StandardCharsets.UTF_8)) {
                        entries.load(reader);
                    }
                    if (entries.containsKey(key)) {
                        return String.format(entries.getProperty(key), parameters);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return key;
    }
}
