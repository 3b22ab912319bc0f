// Stand-in for Minecraft's ItemStack: its tag, or null.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public record ItemStack(CompoundTag m_41783_) {

    public boolean m_41782_() {
        return m_41783_ != null;
    }
}
