// Stand-in for Minecraft's SoundEvent, named after its field.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
