package evnerio.mcth.feature.world;

import evnerio.mcth.stage.StageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * A partir de Stage 3:
 * - Cada noche (13000) hay 25% de "noche oscura" (Gloom Night).
 * - Si está activa y no hay luz de bloque (level 0) donde estás, recibes daño lento.
 * - Con Stage 4, es SIEMPRE noche oscura.
 */
public final class GloomManager {
  private static final float GLOOM_NIGHT_CHANCE = 0.25f;
  private static final int DAMAGE_AFTER_SECONDS = 6; // segundos acumulados en oscuridad
  /**
   * Per-player count of dark checks, one per second. Entries are never removed.
   */
  private static final Map<UUID, Integer> DARK_EXPOSURE = new HashMap<>();

  private GloomManager(){}

  public static void init(){
    ServerTickEvents.END_WORLD_TICK.register(GloomManager::onWorldTick);
  }

  private static void onWorldTick(class_3218 w){
    // Only field_25179 and field_25180 are handled; other dimensions get no flag and no damage.
    if (w.method_27983() == class_1937.field_25179) handleOverworld(w);
    else if (w.method_27983() == class_1937.field_25180) {
      // En el Nether, si estás en stage>=3, aplica el mismo efecto pero sin guardar estado.
      boolean active = StageManager.getStage(w) >= 3;
      // cada 20 ticks mandamos paquete de estado al cliente
      sendClientFlag(w, active);
      // daño leve tipo flat
      damageTick(w, active);
    }
  }

  private static void handleOverworld(class_3218 w){
    // Example: time 37000 gives t = 13000 and day = 1.
    long t = w.method_8532() % 24000L;
    int day = (int)(w.method_8532() / 24000L);
    var gs = getState(w);
    int s = StageManager.getStage(w);
    // The roll happens only on the exact tick t == 13000, once per day through lastEvaluatedDay.
    // If that tick is skipped, no roll happens that night.
    if (s >= 3 && t == 13000L && gs.lastEvaluatedDay != day) {
      gs.lastEvaluatedDay = day;
      boolean gloomTonight = s >= 4 || w.field_9229.method_43057() < GLOOM_NIGHT_CHANCE;
      gs.gloomTonight = gloomTonight;
      gs.method_80();
      if (gloomTonight) broadcast(w.method_8503(), true);
    }
    // Cleared only at t == 0, so gloom set by hand also ends at the next such tick.
    if (t == 0L && gs.gloomTonight) {
      gs.gloomTonight = false;
      gs.method_80();
      broadcast(w.method_8503(), false);
    }

    // The window runs from 13000 to 23000 inclusive, 10001 ticks.
    boolean activeNight = (t >= 13000L && t <= 23000L) && gs.gloomTonight;
    sendClientFlag(w, activeNight);

    damageTick(w, activeNight);
  }

  private static void sendClientFlag(class_3218 w, boolean activeNight){
    // cada 20 ticks enviamos estado a cada jugador en esa dimensión
    if (w.method_8510() % 20L != 0) return;
    var id = new class_2960("minecraft-true-hardcore", "gloom_flag");
    for (var p : w.method_18456()){
      var buf = PacketByteBufs.create();
      buf.writeBoolean(activeNight);
      ServerPlayNetworking.send(p, id, buf);
    }
  }

  private static void broadcast(MinecraftServer server, boolean start){
    class_2561 msg = class_2561.method_43471(start ? "message.minecraft-true-hardcore.gloom.start"
                                      : "message.minecraft-true-hardcore.gloom.end");
    server.method_3760().method_43514(msg, false);
  }

  // ===== Persistencia =====
  private static GloomState getState(class_3218 world) {
    // Always uses the overworld's storage, so every dimension reads and writes the same state.
    class_3218 overworld = world.method_8503().method_30002();
    class_26 mgr = overworld.method_17983();
    return mgr.method_17924(GloomState::fromNbt, GloomState::new, GloomState.KEY);
  }

  public static class GloomState extends class_18 {
    public static final String KEY = "mcth_gloom";
    public boolean gloomTonight = false;
    /**
     * Integer.MIN_VALUE keeps day 0 from counting as already evaluated.
     */
    public int lastEvaluatedDay = Integer.MIN_VALUE;

    @Override
    public class_2487 method_75(class_2487 nbt) {
      nbt.method_10556("gloomTonight", gloomTonight);
      nbt.method_10569("lastEvaluatedDay", lastEvaluatedDay);
      return nbt;
    }
    public static GloomState fromNbt(class_2487 nbt) {
      GloomState s = new GloomState();
      s.gloomTonight = nbt.method_10577("gloomTonight");
      s.lastEvaluatedDay = nbt.method_10550("lastEvaluatedDay");
      return s;
    }
  }

  // ===== Utilidades públicas =====
  public static void setGloomTonight(class_3218 overworld, boolean value) {
    // The message follows value, also by day; the client flag follows activeNow. From stage 3,
    // the roll at 13000 can still replace the value.
    var st = getState(overworld);
    st.gloomTonight = value;
    st.method_80();
    // Si es de noche ahora, activa ya; si es de día, no aplica hasta la próxima noche.
    long t = overworld.method_8532() % 24000L;
    boolean activeNow = value && (t >= 13000L && t <= 23000L);
    // Anuncio global coherente con el estado objetivo
    broadcast(overworld.method_8503(), value);
    // Sync inmediato a clientes/HUD
    syncFlag(overworld, activeNow);
  }

  public static boolean isGloomTonight(class_3218 overworld) {
    return getState(overworld).gloomTonight;
  }

  /**
   * Sends true regardless of state. The next 20-tick pulse sends the computed value again.
   */
  public static void forcePulse(class_3218 w) {
    // Empuja estado inmediato a todos los jugadores en esa dimensión
    syncFlag(w, true);
  }
  private static void syncFlag(class_3218 w, boolean active) {
    var id = new class_2960("minecraft-true-hardcore", "gloom_flag");
    for (var p : w.method_18456()) {
      var buf = PacketByteBufs.create();
      buf.writeBoolean(active);
      ServerPlayNetworking.send(p, id, buf);
    }
  }

  private static void damageTick(class_3218 w, boolean gloomActive){
    if (w.method_8510() % 20 != 0) return; // revisamos una vez por segundo
    for (var p : w.method_18456()){
      if (p.method_7337() || p.method_7325()) continue;
      int exposure = DARK_EXPOSURE.getOrDefault(p.method_5667(), 0);
      if (gloomActive){
        int light = w.method_8314(class_1944.field_9282, p.method_24515());
        if (light == 0){
          // The first damage comes after 6 dark checks. Resetting to 3 makes each later hit come 3
          // checks after the last.
          if (++exposure >= DAMAGE_AFTER_SECONDS){
            p.method_5643(w.method_48963().method_48831(), 1.0f);
            exposure = (DAMAGE_AFTER_SECONDS/2); // recarga a mitad
          }
        } else {
          // Any light above 0 lowers the count by one per check, not straight to zero.
          exposure = Math.max(0, exposure-1);
        }
      } else {
        exposure = Math.max(0, exposure-2);
      }
      DARK_EXPOSURE.put(p.method_5667(), exposure);
    }
  }
}
