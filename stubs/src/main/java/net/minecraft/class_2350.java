// Stand-in for Minecraft's Direction (class_2350), with its Axis and Type.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    public final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036; case field_11036 -> field_11033;
            case field_11043 -> field_11035; case field_11035 -> field_11043;
            case field_11039 -> field_11034; case field_11034 -> field_11039;
        };
    }

    public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }

    // Stand-in for Direction.Axis.
    public enum class_2351 { field_11048, field_11052, field_11051 }

    // Stand-in for Direction.Type: the horizontal and vertical direction sets.
    public enum class_2353 implements Iterable<class_2350> {
        field_11062(List.of(field_11043, field_11034, field_11035, field_11039)), field_11064(List.of(field_11036, field_11033));

        private final List<class_2350> dirs;
        class_2353(List<class_2350> dirs) { this.dirs = dirs; }
        @Override public Iterator<class_2350> iterator() { return dirs.iterator(); }
    }
}
