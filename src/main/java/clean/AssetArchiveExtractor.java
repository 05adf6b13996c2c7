/*
 * Unpacks a 7z archive bundled in the app's assets into a directory. extractArchive creates the
 * directory when absent, copies the asset into a temporary file inside it with copyAssetToFile,
 * passes that file to extractWithNativeLib and then deletes it. extractWithNativeLib loads the
 * un7zip native library from the system path, or from a private copy under the files directory
 * when that throws. Each method first offers its call to PatchProxy; when the patch in
 * changeQuickRedirect reports isSupported, its result is returned and the body is skipped.
 */
package clean;

import android.content.Context;

import com.dec.un7z.Z7Extractor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Extracts 7z archives from assets into a target directory.
 */
public class AssetArchiveExtractor {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns true only when extractWithNativeLib returns 0. A failed asset copy returns false
     * before extraction starts, and a RuntimeException from extraction becomes -1 and so false.
     */
    public static boolean extractArchive(Context context, String assetName, String targetDir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, assetName, targetDir}, null, changeQuickRedirect, true, 2307, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        final File dir = new File(targetDir);
        if (!dir.exists() || !dir.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        // The name joins the current time in milliseconds and the thread id, so two threads
        // extracting into one directory in the same millisecond get different files; time 5000 on
        // thread 7 gives targetDir/.temp5000_7.
        final String tempFile = PathUtils.newBuilder(targetDir)
                .append(File.separator).append(".temp")
                .append(System.currentTimeMillis()).append("_")
                .append(Thread.currentThread().getId())
                .toString();
        try {
            copyAssetToFile(context, assetName, tempFile);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        int retCode;
        try {
            retCode = extractWithNativeLib(context, tempFile, targetDir);
        } catch (RuntimeException e) {
            e.printStackTrace();
            retCode = -1;
        }
        boolean copyResult = retCode == 0;
        new File(tempFile).delete();
        return copyResult;
    }

    /**
     * Streams the asset into targetFile in 16 KB chunks, creating or truncating it. The nested
     * finally blocks close the output and then the input even when a read or write throws, and the
     * IOException still reaches the caller.
     */
    public static void copyAssetToFile(Context context, String assetName, String targetFile) throws IOException {
        if (PatchProxy.proxy(new Object[]{context, assetName, targetFile}, null, changeQuickRedirect, true, 2308, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        InputStream fileInputStream = context.getAssets().open(assetName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            try {
                byte[] buffer = new byte[16384];
                int read = 0;
                while ((read = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }

                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Loads the un7zip native library, falling back to a private copy, and extracts the archive.
     *
     * @return 0 on success, -1 on failure
     */
    public static int extractWithNativeLib(Context context, String archive, String destDir) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, archive, destDir}, null, changeQuickRedirect, true, 2309, new Class[]{Context.class, String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // With a null context no library loading is attempted and the method goes straight to
        // extraction.
        if (context != null) {
            try {
                System.loadLibrary("un7zip");
            } catch (Throwable th) {
                // Fallback after the system lookup fails: load libun7zip.so from the so_lib2s
                // folder under the app's files directory. A null files directory skips loading
                // entirely.
                File f = context.getFilesDir();
                if (f != null) {
                    final String libDirPath = f.getAbsolutePath() + "/so_lib2s";
                    final File libDir = new File(libDirPath);
                    final String libZipPath = PathUtils.concat(libDirPath, "/", "libun7zip.so");
                    File libZip = new File(libZipPath);
                    if (!libDir.exists()) {
                        libDir.mkdir();
                        FileChmod.chmod(libDirPath, 493, -1, -1);
                    }

                    // A copy that is missing or smaller than 4096 bytes counts as bad: every
                    // regular file in the folder is deleted and a fresh copy is written through
                    // LibraryCopier. Copy errors are swallowed, so the load below decides the
                    // outcome.
                    if (!libZip.exists() || libZip.length() < 4096) {
                        File[] files = new File(libDirPath).listFiles();
                        for (File file : files) {
                            if (file.isFile() && file.exists())
                                file.delete();
                        }
                        try {
                            libZip = new File(libZipPath);
                            libZip.createNewFile();
                            LibraryCopier.copyLibrary(context, libZip);
                            FileChmod.chmod(libZipPath, 493, -1, -1);
                        } catch (Exception e) {
                        }
                    }
                    try {
                        // Loads by absolute path; if no file exists nothing is loaded and
                        // extraction is still attempted.
                        if (libZip.exists())
                            Runtime.getRuntime().load(libZipPath);
                    } catch (Throwable th1) {
                        try {
                            // Deleting a copy that failed to load makes the next call copy it
                            // again. The RuntimeException escapes this method.
                            libZip.delete();
                        } catch (Exception e2) {
                        }
                        throw new RuntimeException(th1);
                    }
                }
            }
        }
        // Any Throwable from extraction, errors included, maps to -1; only a normal return counts
        // as success.
        try {
            Z7Extractor.extractFile(archive, destDir, null);
            return 0;
        } catch (Throwable th1) {
            return -1;
        }
    }

}
