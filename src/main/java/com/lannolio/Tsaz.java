/*
 * Registers the mod under MOD_ID through @Mod and provides the shared LOGGER the sound handler
 * writes to; construction only logs a message.
 */
package com.lannolio;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod(Tsaz.MOD_ID)
public class Tsaz {

    public static final String MOD_ID = "tsaz";

    public static final Logger LOGGER = LogUtils.getLogger();

    public Tsaz() {
        LOGGER.info("Tacz: Sound Attracts Zombies mod initialized!");
    }
}
