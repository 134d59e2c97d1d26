// Stand-in for the game (Minecraft): NbtIo, gzipped NBT (big-endian named tags, one root compound).
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    /**
     * The tracker is ignored, so no size or depth limit applies, unlike the game, which throws
     * once the tracker's quota is passed.
     */
    public static class_2487 method_10629(InputStream stream, class_2505 tracker) throws IOException {
        DataInputStream in = new DataInputStream(new GZIPInputStream(stream));
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (class_2487) read(in, 10);
    }

    private static Object read(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: byte[] bytes = new byte[in.readInt()]; in.readFully(bytes); return bytes;
            case 8: return in.readUTF();
            case 9:
                int elementType = in.readByte();
                List<Object> list = new ArrayList<>();
                for (int i = in.readInt(); i > 0; i--) list.add(read(in, elementType));
                return list;
            case 10:
                class_2487 compound = new class_2487();
                for (int t = in.readByte(); t != 0; t = in.readByte()) compound.put(in.readUTF(), read(in, t));
                return compound;
            case 11: int[] ints = new int[in.readInt()]; for (int i = 0; i < ints.length; i++) ints[i] = in.readInt(); return ints;
            case 12: long[] longs = new long[in.readInt()]; for (int i = 0; i < longs.length; i++) longs[i] = in.readLong(); return longs;
            default: throw new IOException("Unknown tag type " + type);
        }
    }

    /** The root compound of a gzipped NBT file. */
    public static class_2487 readFile(Path file) {
        try (InputStream in = Files.newInputStream(file)) {
            return method_10629(in, class_2505.method_53898());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes a tree of maps, lists, strings, ints and doubles as a gzipped root compound into the file, making its folder. */
    public static void writeFile(Map<String, Object> root, Path file) {
        try {
            Files.createDirectories(file.getParent());
            try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
                out.writeByte(10);
                out.writeUTF("");
                write(out, root);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                out.writeByte(type(entry.getValue()));
                out.writeUTF((String) entry.getKey());
                write(out, entry.getValue());
            }
            out.writeByte(0);
        } else if (value instanceof List<?> list) {
            out.writeByte(list.isEmpty() ? 0 : type(list.get(0)));
            out.writeInt(list.size());
            for (Object element : list) write(out, element);
        } else if (value instanceof String s) {
            out.writeUTF(s);
        } else if (value instanceof Integer i) {
            out.writeInt(i);
        } else {
            out.writeDouble((Double) value);
        }
    }

    /**
     * Only these five kinds can be written, while the game's NbtIo writes every tag type,
     * including the longs, floats and arrays that read returns.
     */
    private static int type(Object value) {
        if (value instanceof Map) return 10;
        if (value instanceof List) return 9;
        if (value instanceof String) return 8;
        if (value instanceof Integer) return 3;
        if (value instanceof Double) return 6;
        throw new IllegalArgumentException("No NBT type for " + value);
    }
}
