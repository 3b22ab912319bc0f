/*
 * Unit tests call TsazSoundHandler's static handlers directly with stub events and check
 * ZAUtil.heard, the text log that the ZombieAwareness stub appends each forwarded sound to. Each
 * test starts after a one-second sleep and with an emptied log, and all tests share SHOOTER and
 * the handler's static state.
 */
package com.lannolio;

import static com.lannolio.handler.TsazSoundHandler.*;
import static net.minecraftforge.fml.LogicalSide.*;
import static org.junit.Assert.*;

import com.corosus.zombieawareness.ZAUtil;
import com.lannolio.handler.TsazSoundHandler;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;

import org.junit.Before;
import org.junit.Test;

public class TsazTest {

    private static final LivingEntity SHOOTER = new LivingEntity(null, 1, 2, 3);
    /**
     * Expected log line: the sound name, SHOOTER's x, y and z, then volume 3.0 and pitch 1.0, in
     * ZAUtil's order.
     */
    private static final String FIRE = "f_11913_ 1.0 2.0 3.0 3.0 1.0\n";

    @Before
    public void waitOutThrottles() throws InterruptedException {
        Thread.sleep(1000);
        ZAUtil.heard = "";
    }

    private static void fire(LivingEntity shooter, CompoundTag tag) {
        onGunFire(new GunFireEvent(shooter, new ItemStack(tag), SERVER));
    }

    @Test
    public void modsTomlListsTheMod() throws Exception {
        new Tsaz();
        assertTrue(new String(Tsaz.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes())
            .contains("modId=\"" + Tsaz.MOD_ID + "\""));
    }

    @Test
    public void shotsWaitForATickEndToFindZombieAwareness() throws Exception {
        // Resets the private static flag by reflection, so detection runs again even if an earlier
        // test set it.
        var detected = TsazSoundHandler.class.getDeclaredField("zombieAwarenessDetected");
        detected.setAccessible(true);
        detected.set(null, false);
        onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        fire(SHOOTER, null);
        assertEquals("", ZAUtil.heard);
        onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        fire(SHOOTER, null);
        assertEquals(FIRE, ZAUtil.heard);
    }

    @Test
    public void onlyTheFirstServerSideShotHeardInAWindowCounts() {
        var other = new LivingEntity(null, 9, 9, 9);
        // The client-side event, the null shooter and the null stack leave nothing logged, so
        // SHOOTER's shot is heard first and other's falls in its window.
        onGunFire(new GunFireEvent(other, new ItemStack(null), CLIENT));
        fire(null, null);
        onGunFire(new GunFireEvent(SHOOTER, null, SERVER));
        fire(SHOOTER, null);
        fire(other, null);
        assertEquals(FIRE, ZAUtil.heard);
    }

    @Test
    public void jammedGunIsHeardAsAJam() {
        CompoundTag tag = new CompoundTag();
        tag.put("TerrazJammed", true);
        fire(SHOOTER, tag);
        assertEquals("f_12443_ 1.0 2.0 3.0 1.0 0.5\n", ZAUtil.heard);
    }

    @Test
    public void reloadIsHeardWithItsOwnThrottle() {
        fire(SHOOTER, null);
        onGunReload(new GunReloadEvent(SHOOTER, SERVER));
        onGunReload(new GunReloadEvent(SHOOTER, SERVER));
        // A prior shot does not block the first reload, but the second reload is dropped.
        assertEquals(FIRE + "f_11745_ 1.0 2.0 3.0 1.5 1.0\n", ZAUtil.heard);
    }
}
