/*
 * Copies an aapt-built resource zip so that resource type ids 0x7f01 and 0x7f03 trade places, then
 * makes the same swap as text in each R.java under a directory. table, tablePackage and tableType
 * patch resources.arsc, and xml patches binary XML, all editing the entry's bytes in place. swapId
 * is the one rule for an id, and value applies it to a Res_value.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build tool: aapt1 requires resource type 0x01 to be attr, while the app's R.java keeps anim at
 * 0x7f01. aapt is given a public.xml with the types 01 and 03 swapped; this swaps them back in the
 * built resource apk (resources.arsc and the compiled XML files) and in aapt's R.java files.
 * Usage: java ResTypeSwap.java in.ap_ out.ap_ generated-R-dir
 */
public class ResTypeSwap {
    private static final int A = 0x7f01;
    private static final int B = 0x7f03;

    public static void main(String[] args) throws IOException {
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(args[1])))) {
            for (ZipEntry entry : java.util.Collections.list(in.entries())) {
                byte[] data;
                try (InputStream stream = in.getInputStream(entry)) {
                    data = stream.readAllBytes();
                }
                // The buffer wraps data, so writes through it patch the very bytes that are later
                // written out.
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // resources.arsc is patched as a table; a .xml entry is patched only when it is
                // compiled XML, whose header starts with chunk type 0x0003, and plain-text XML is
                // copied as is.
                if (entry.getName().equals("resources.arsc")) {
                    table(buffer);
                } else if (entry.getName().endsWith(".xml") && data.length > 8 && buffer.getShort(0) == 0x0003) {
                    xml(buffer);
                }
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                // A STORED entry needs the size and CRC of the patched bytes before putNextEntry;
                // deflated entries get theirs from the stream.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        try (Stream<Path> files = Files.walk(Paths.get(args[2]))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith("R.java"))::iterator) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                // The placeholder stops ids from swapping twice: 0x7f010005 becomes 0x7fXX0005,
                // then 0x7f030002 becomes 0x7f010002, then 0x7fXX0005 becomes 0x7f030005.
                text = text.replace("0x7f01", "0x7fXX").replace("0x7f03", "0x7f01").replace("0x7fXX", "0x7f03");
                Files.write(file, text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Swaps the top 16 bits when they are A or B and keeps the low half: 0x7f010005 gives
     * 0x7f030005, while 0x7f020001 comes back unchanged.
     */
    private static int swapId(int id) {
        int type = id >>> 16;
        if (type == A) {
            return (B << 16) | (id & 0xffff);
        } else if (type == B) {
            return (A << 16) | (id & 0xffff);
        }
        return id;
    }

    /** A Res_value at the offset: size, res0, dataType, data. References and attributes are swapped. */
    private static void value(ByteBuffer b, int at) {
        int dataType = b.get(at + 3) & 0xff;
        // Types 1 and 2 are a reference and an attribute, and 7 and 8 are their dynamic forms; the
        // other types carry no resource id.
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(at + 4, swapId(b.getInt(at + 4)));
        }
    }

    private static void table(ByteBuffer b) {
        // The header size at offset 2 gives the first chunk, the total size at offset 4 gives the
        // end, and each chunk's size at chunk + 4 gives the next chunk.
        for (int chunk = b.getShort(2) & 0xffff; chunk < b.getInt(4); chunk += b.getInt(chunk + 4)) {
            if (b.getShort(chunk) == 0x0200) {
                tablePackage(b, chunk);
            }
        }
    }

    private static void tablePackage(ByteBuffer b, int p) {
        // the type string pool: type id n is string n - 1, so strings 0 and 2 trade offsets
        int pool = p + b.getInt(p + 268);
        // p + 268 holds the type string pool's offset, and the pool's offset array follows the
        // pool's own header.
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 8));
        b.putInt(offsets + 8, first);
        int end = p + b.getInt(p + 4);
        for (int chunk = p + (b.getShort(p + 2) & 0xffff); chunk < end; chunk += b.getInt(chunk + 4)) {
            int type = b.getShort(chunk) & 0xffff;
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(chunk + 8) & 0xff;
                if (id == 1 || id == 3) {
                    // 4 - id trades the two ids: 1 gives 3, and 3 gives 1.
                    b.put(chunk + 8, (byte) (4 - id));
                }
            }
            if (type == 0x0201) {
                tableType(b, chunk);
            }
        }
    }

    private static void tableType(ByteBuffer b, int chunk) {
        int count = b.getInt(chunk + 12);
        int entries = chunk + b.getInt(chunk + 16);
        int offsets = chunk + (b.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(offsets + 4 * i);
            if (offset == -1) {
                continue;
            }
            int entry = entries + offset;
            int size = b.getShort(entry) & 0xffff;
            // Without the complex flag, the entry is a single Res_value right after its header.
            if ((b.getShort(entry + 2) & 0x0001) == 0) {
                value(b, entry + size);
                continue;
            }
            // A bag has its parent at entry + 8 and its map count at entry + 12, followed by
            // 12-byte maps that each hold a name and a Res_value.
            b.putInt(entry + 8, swapId(b.getInt(entry + 8)));
            int mapCount = b.getInt(entry + 12);
            List<long[]> maps = new ArrayList<>();
            for (int m = 0; m < mapCount; m++) {
                int map = entry + size + 12 * m;
                b.putInt(map, swapId(b.getInt(map)));
                value(b, map + 4);
                // The unsigned name and the whole value are kept together, and both are read after
                // they have been swapped.
                maps.add(new long[] {b.getInt(map) & 0xffffffffL, b.getLong(map + 4)});
            }
            // a bag's keys stay in ascending order
            maps.sort((x, y) -> Long.compare(x[0], y[0]));
            // Example: the names 0x7f010002 and 0x7f030001 become 0x7f030002 and 0x7f010001, and
            // they are written back with 0x7f010001 first.
            for (int m = 0; m < mapCount; m++) {
                int map = entry + size + 12 * m;
                b.putInt(map, (int) maps.get(m)[0]);
                b.putLong(map + 4, maps.get(m)[1]);
            }
        }
    }

    private static void xml(ByteBuffer b) {
        for (int chunk = b.getShort(2) & 0xffff; chunk < b.getInt(4); chunk += b.getInt(chunk + 4)) {
            int type = b.getShort(chunk) & 0xffff;
            int header = b.getShort(chunk + 2) & 0xffff;
            if (type == 0x0180) {
                // The resource map holds one attribute id per int after its header.
                for (int at = chunk + header; at < chunk + b.getInt(chunk + 4); at += 4) {
                    b.putInt(at, swapId(b.getInt(at)));
                }
            } else if (type == 0x0102) {
                int ext = chunk + header;
                // These are the attribute start, size and count of the start-element extension;
                // each attribute's typed value lies 12 bytes in, after its namespace, name and raw
                // value.
                int start = b.getShort(ext + 8) & 0xffff;
                int size = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    value(b, ext + start + size * i + 12);
                }
            } else if (type == 0x0104) {
                // CDATA keeps its typed value after a 4-byte string index.
                value(b, chunk + header + 4);
            }
        }
    }

    private ResTypeSwap() {
    }
}
