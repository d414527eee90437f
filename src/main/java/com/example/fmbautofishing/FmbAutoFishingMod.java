/*
 * Declares a client-only Forge mod that requires Fishing Made Better. During pre-initialization it
 * replaces its logger with the one the event supplies and hands setup to the side-specific proxy.
 */
package com.example.fmbautofishing;

import com.example.fmbautofishing.proxy.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
    modid = FmbAutoFishingMod.MOD_ID,
    name = FmbAutoFishingMod.NAME,
    version = FmbAutoFishingMod.VERSION,
    clientSideOnly = true,
    acceptableRemoteVersions = "*",
    dependencies = "required-after:fishingmadebetter"
)
public final class FmbAutoFishingMod {
    public static final String MOD_ID = "fmbautofishing";
    public static final String NAME = "FMB Auto Fishing";
    public static final String VERSION = "1.0.0";

    /**
     * Not final so that preInit can replace this name-based logger with the event's mod log;
     * anything logged before preInit goes through this initial logger.
     */
    public static Logger LOGGER = LogManager.getLogger(NAME);

    @SidedProxy(
        clientSide = "com.example.fmbautofishing.client.ClientProxy",
        serverSide = "com.example.fmbautofishing.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER = event.getModLog();
        proxy.preInit();
    }
}
