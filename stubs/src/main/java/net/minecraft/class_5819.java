// Stand-in for Minecraft's Random (class_5819), backed by java.util.Random.
package net.minecraft;

/**
 * The no-seed factory seeds from System.nanoTime alone, unlike Minecraft, which also mixes in a
 * seed uniquifier.
 */
public interface class_5819 {
    int method_43048(int bound);
    float method_43057();
    double method_43058();
    void method_43052(long seed);

    default int method_39332(int min, int max) { return min + method_43048(max - min + 1); }

    static class_5819 method_43049(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            public int method_43048(int bound) { return r.nextInt(bound); }
            public float method_43057() { return r.nextFloat(); }
            public double method_43058() { return r.nextDouble(); }
            public void method_43052(long s) { r.setSeed(s); }
        };
    }

    static class_5819 method_43047() { return method_43049(System.nanoTime()); }
}
