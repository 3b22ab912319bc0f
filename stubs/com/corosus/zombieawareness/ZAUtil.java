// Stand-in for ZombieAwareness: it keeps each sound that it is handed.
package com.corosus.zombieawareness;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;

public class ZAUtil {

    public static String heard = "";

    public static void hookSoundEvent(SoundEvent sound, Level level, double x, double y, double z,
            float volume, float pitch) {
        heard += sound.name() + " " + x + " " + y + " " + z + " " + volume + " " + pitch + "\n";
    }
}
