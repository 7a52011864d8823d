/*
 * Part of the stand-in server: a small APK for a guest app, a zip holding a compiled (binary XML)
 * AndroidManifest.xml with the package, its version and the application's label, as aapt writes
 * it, so that PackageManager.getPackageArchiveInfo reads it. It carries no code.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StubApk {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private static final int TYPE_STRING = 0x03, TYPE_INT_DEC = 0x10, NONE = -1;

    private StubApk() {
    }

    static byte[] build(String packName, String versionCode, String label) {
        // Names with a resource id come first: the resource map covers indices 0..2.
        List<String> pool = List.of("versionCode", "versionName", "label", "android", NS, "package",
                "manifest", "application", packName, versionCode, label);
        ByteBuffer body = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        stringPool(body, pool);
        int[] ids = {0x0101021b, 0x0101021c, 0x01010001};
        chunk(body, 0x0180, 8, 8 + 4 * ids.length);
        for (int id : ids) body.putInt(id);
        namespace(body, 0x0100);
        // Attributes in resource-id order, those without an id first.
        startElement(body, 6, new int[][]{
                {NONE, 5, 8, TYPE_STRING, 8},
                {4, 0, NONE, TYPE_INT_DEC, Integer.parseInt(versionCode)},
                {4, 1, 9, TYPE_STRING, 9}});
        startElement(body, 7, new int[][]{{4, 2, 10, TYPE_STRING, 10}});
        endElement(body, 7);
        endElement(body, 6);
        namespace(body, 0x0101);
        ByteBuffer xml = ByteBuffer.allocate(8 + body.position()).order(ByteOrder.LITTLE_ENDIAN);
        chunk(xml, 0x0003, 8, 8 + body.position());
        xml.put(body.array(), 0, body.position());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("AndroidManifest.xml");
            entry.setTime(315532800000L);
            zip.putNextEntry(entry);
            zip.write(xml.array());
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteBuffer b, int type, int headerSize, int size) {
        b.putShort((short) type).putShort((short) headerSize).putInt(size);
    }

    /** UTF-16 strings: length, chars, 0; the pool is padded to 4 bytes. */
    private static void stringPool(ByteBuffer b, List<String> strings) {
        int offsetsEnd = 28 + 4 * strings.size();
        int data = 0;
        for (String s : strings) data += 4 + 2 * s.length();
        int size = offsetsEnd + (data + 3) / 4 * 4;
        chunk(b, 0x0001, 28, size);
        b.putInt(strings.size()).putInt(0).putInt(0).putInt(offsetsEnd).putInt(0);
        int offset = 0;
        for (String s : strings) {
            b.putInt(offset);
            offset += 4 + 2 * s.length();
        }
        for (String s : strings) {
            b.putShort((short) s.length());
            b.put(s.getBytes(StandardCharsets.UTF_16LE));
            b.putShort((short) 0);
        }
        while (b.position() % 4 != 0) b.put((byte) 0);
    }

    private static void namespace(ByteBuffer b, int type) {
        chunk(b, type, 16, 24);
        b.putInt(1).putInt(NONE).putInt(3).putInt(4);
    }

    /** attrs: {namespace, name, raw value, value type, value data} as pool indices or numbers. */
    private static void startElement(ByteBuffer b, int name, int[][] attrs) {
        chunk(b, 0x0102, 16, 36 + 20 * attrs.length);
        b.putInt(1).putInt(NONE).putInt(NONE).putInt(name);
        b.putShort((short) 20).putShort((short) 20).putShort((short) attrs.length);
        b.putShort((short) 0).putShort((short) 0).putShort((short) 0);
        for (int[] a : attrs) {
            b.putInt(a[0]).putInt(a[1]).putInt(a[2]);
            b.putShort((short) 8).put((byte) 0).put((byte) a[3]).putInt(a[4]);
        }
    }

    private static void endElement(ByteBuffer b, int name) {
        chunk(b, 0x0103, 16, 24);
        b.putInt(1).putInt(NONE).putInt(NONE).putInt(name);
    }
}
