/*
 * Sets up the client side: it registers the key bindings, builds one AutoFishingController around
 * the game instance and a new Fishing Made Better adapter, and registers an event handler holding
 * that controller on the Forge bus. It then logs the current language together with two resolved
 * translation keys.
 */
package com.example.fmbautofishing.client;

import com.example.fmbautofishing.FmbAutoFishingMod;
import com.example.fmbautofishing.client.control.AutoFishingController;
import com.example.fmbautofishing.client.event.ClientEventHandler;
import com.example.fmbautofishing.client.input.KeyBindings;
import com.example.fmbautofishing.client.integration.FmbFishingAdapter;
import com.example.fmbautofishing.proxy.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.MinecraftForge;

public final class ClientProxy extends CommonProxy {
    @Override
    public void preInit() {
        KeyBindings.register();
        AutoFishingController controller = new AutoFishingController(Minecraft.func_71410_x(), new FmbFishingAdapter());
        MinecraftForge.EVENT_BUS.register(new ClientEventHandler(controller));
        FmbAutoFishingMod.LOGGER.info("Registered FMB Auto Fishing client controls");
        // Logs the resolved text of the toggle and category keys next to the language code in use.
        FmbAutoFishingMod.LOGGER.info(
                "Client language {} loaded auto-fishing text: {} / {}",
                Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a(),
                I18n.func_135052_a(KeyBindings.TOGGLE_TRANSLATION_KEY),
                I18n.func_135052_a(KeyBindings.CATEGORY_TRANSLATION_KEY)
        );
    }
}
