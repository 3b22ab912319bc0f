// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Unlike Minecraft's, this maps keys only to Booleans.
 */
public class CompoundTag extends HashMap<String, Boolean> {

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    public boolean m_128471_(String key) {
        return getOrDefault(key, false);
    }
}
