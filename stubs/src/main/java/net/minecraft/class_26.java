// Stand-in for Minecraft's PersistentStateManager (class_26): get-or-create by id, saved under the world's data/ folder.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Path directory;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            Path file = directory.resolve(id + ".dat");
            try {
                // Saved files hold the text form from class_2487.write, not Minecraft's compressed
                // NBT.
                state = Files.exists(file) ? readFunction.apply(class_2487.read(Files.readString(file, StandardCharsets.UTF_8))) : supplier.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            loaded.put(id, state);
        }
        return (T) state;
    }

    /** Writes every changed state. */
    public void method_125() {
        loaded.forEach((id, state) -> {
            if (!state.method_79()) return;
            try {
                Files.createDirectories(directory);
                Files.writeString(directory.resolve(id + ".dat"), state.method_75(new class_2487()).write(), StandardCharsets.UTF_8);
                state.method_78(false);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
