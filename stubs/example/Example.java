// Plays Forge's part: constructs the mod and posts the events to its handler.
package example;

import static com.lannolio.handler.TsazSoundHandler.*;
import static net.minecraftforge.fml.LogicalSide.*;

import com.corosus.zombieawareness.ZAUtil;
import com.lannolio.Tsaz;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;

public class Example {

    public static void main(String[] args) throws InterruptedException {
        // Forge builds the mod through its loader and posts events on its bus; here both are
        // direct calls.
        new Tsaz();
        onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        var player = new LivingEntity(new Level(), 10.5, 64.0, -3.5);
        var shot = new GunFireEvent(player, new ItemStack(null), SERVER);
        onGunFire(shot);
        onGunFire(shot);
        onGunReload(new GunReloadEvent(player, SERVER));
        Thread.sleep(600);
        var jammed = new CompoundTag();
        jammed.put("TerrazJammed", true);
        onGunFire(new GunFireEvent(player, new ItemStack(jammed), CLIENT));
        onGunFire(new GunFireEvent(player, new ItemStack(jammed), SERVER));
        System.err.print(ZAUtil.heard);
    }
}
