/*
 * Holds the client's single toggle key binding, which register() creates once with V as its
 * default key under its own category. consumeTogglePress() returns false until register() has run.
 */
package com.example.fmbautofishing.client.input;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.lwjgl.input.Keyboard;

public final class KeyBindings {

    public static final String TOGGLE_TRANSLATION_KEY = "key.fmbautofishing.toggle";
    public static final String CATEGORY_TRANSLATION_KEY = "key.categories.fmbautofishing";

    private static KeyBinding toggleAutoFishing;

    private KeyBindings() {
    }

    public static void register() {
        // Repeat calls return here, so the binding is created and registered only once.
        if (toggleAutoFishing != null) {
            return;
        }

        toggleAutoFishing = new KeyBinding(
                TOGGLE_TRANSLATION_KEY,
                Keyboard.KEY_V,
                CATEGORY_TRANSLATION_KEY
        );
        ClientRegistry.registerKeyBinding(toggleAutoFishing);
    }

    public static boolean consumeTogglePress() {
        return toggleAutoFishing != null && toggleAutoFishing.func_151468_f();
    }
}
