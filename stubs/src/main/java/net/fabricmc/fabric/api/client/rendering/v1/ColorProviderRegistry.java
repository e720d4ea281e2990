// Stand-in for Fabric API's ColorProviderRegistry: colour providers by block and by item, read back by the client.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>(false);
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>(true);

    private final boolean byItem;
    private final Map<Object, P> providers = new HashMap<>();

    private ColorProviderRegistry(boolean byItem) { this.byItem = byItem; }

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T o : objects) providers.put(byItem ? ((class_1935) o).method_8389() : o, provider);
    }

    public P get(T object) { return providers.get(byItem ? ((class_1935) object).method_8389() : object); }
}
