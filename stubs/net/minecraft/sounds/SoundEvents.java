// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {

    public static final SoundEvent f_12443_ = new SoundEvent("f_12443_");
    public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
    public static final SoundEvent f_11745_ = new SoundEvent("f_11745_");
}
