// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written here: file copy.
package com.netease.nim.uikit.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentStore {
    public static long copy(String srcPath, String dstPath) {
        File src = new File(srcPath), dst = new File(dstPath);
        if (!src.isFile()) return -1;
        if (src.getAbsolutePath().equals(dst.getAbsolutePath())) return src.length();
        if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
        long total = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; total += n) out.write(buf, 0, n);
        } catch (IOException e) {
            return -1;
        }
        return total;
    }
}
