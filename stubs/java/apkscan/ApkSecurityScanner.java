// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package apkscan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkSecurityScanner {
    private ApkSecurityScanner() {
    }

    /** The ABIs of the native code in an APK (its lib/<abi>/ folders); null when it can't be read. */
    public static List<String> getAbis(String apkPath) {
        List<String> abis = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apkPath)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                String[] parts = e.nextElement().getName().split("/");
                if (parts.length == 3 && parts[0].equals("lib") && !abis.contains(parts[1])) abis.add(parts[1]);
            }
            return abis;
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean is64BitAbi(String abi) {
        return abi.contains("64");
    }
}
