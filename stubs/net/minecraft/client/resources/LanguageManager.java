// Stand-in for Minecraft 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraft.client.resources;

public class LanguageManager {
    private final Language current = new Language("en_us");

    public Language func_135041_c() {
        return current;
    }
}
