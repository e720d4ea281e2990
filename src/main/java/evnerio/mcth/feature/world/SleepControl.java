/*
 * Keeps a concurrent map of player UUIDs with a pending wake grant: allowWakeOnce adds one and
 * consumeAllowWake removes it, so each grant answers true to exactly one consume call.
 */
package evnerio.mcth.feature.world;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** プレイヤーごとに1回だけ起床を許可するフラグを管理する */
public final class SleepControl {
    private SleepControl(){}

    // 起床許可フラグを持つプレイヤー
    private static final Map<UUID, Boolean> ALLOW_WAKE_ONCE = new ConcurrentHashMap<>();

    /** このプレイヤーの起床を1回だけ許可する */
    public static void allowWakeOnce(UUID playerId){
        // Granting twice before a consume still gives a single use, because the key is just
        // overwritten.
        ALLOW_WAKE_ONCE.put(playerId, Boolean.TRUE);
    }

    /** 許可があれば消費して true を返す */
    public static boolean consumeAllowWake(UUID playerId){
        return ALLOW_WAKE_ONCE.remove(playerId) != null;
    }
}
