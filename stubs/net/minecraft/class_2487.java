// Stand-in of Minecraft 1.21.1 (intermediary names), written from Strata's callers: NbtCompound, written and read in
// NBT's binary form (gzipped, as the game's .dat files).
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10548(String key, float value) { entries.put(key, value); }
    public void method_10544(String key, long value) { entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public void method_10566(String key, class_2520 tag) { entries.put(key, tag); }
    /**
     * These getters return a value only when it was stored as that exact type; Minecraft's numeric
     * getters convert any stored number.
     */
    public float method_10583(String key) { return entries.get(key) instanceof Float f ? f : 0f; }
    public long method_10537(String key) { return entries.get(key) instanceof Long l ? l : 0L; }
    public boolean method_10577(String key) { return entries.get(key) instanceof Byte b && b != 0; }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public long[] method_10565(String key) { return entries.get(key) instanceof class_2501 a ? a.values() : new long[0]; }
    public Set<String> method_10541() { return entries.keySet(); }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    private void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : entries.entrySet()) {
            Object v = e.getValue();
            // Only byte, long, float, compound and long-array entries are handled; any other tag
            // fails the cast below, while Minecraft's compound holds every tag type.
            out.writeByte(v instanceof Byte ? 1 : v instanceof Long ? 4 : v instanceof Float ? 5 : v instanceof class_2487 ? 10 : 12);
            out.writeUTF(e.getKey());
            if (v instanceof Byte b) out.writeByte(b);
            else if (v instanceof Long l) out.writeLong(l);
            else if (v instanceof Float f) out.writeFloat(f);
            else if (v instanceof class_2487 c) c.write(out);
            else {
                long[] a = ((class_2501) v).values();
                out.writeInt(a.length);
                for (long l : a) out.writeLong(l);
            }
        }
        out.writeByte(0);
    }

    private static class_2487 read(DataInput in) throws IOException {
        class_2487 tag = new class_2487();
        for (byte type; (type = in.readByte()) != 0; ) {
            String key = in.readUTF();
            Object value = switch (type) {
                case 1 -> (Object) in.readByte();
                case 4 -> (Object) in.readLong();
                case 5 -> (Object) in.readFloat();
                case 10 -> read(in);
                case 12 -> {
                    long[] a = new long[in.readInt()];
                    for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                    yield new class_2501(a);
                }
                default -> throw new IOException("Unknown NBT tag type " + type);
            };
            tag.entries.put(key, value);
        }
        return tag;
    }

    static void writeFile(class_2487 tag, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
            out.writeByte(10);
            out.writeUTF("");
            tag.write(out);
        }
    }

    static class_2487 readFile(Path file) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(file)))) {
            in.readByte();
            in.readUTF();
            return read(in);
        }
    }
}
