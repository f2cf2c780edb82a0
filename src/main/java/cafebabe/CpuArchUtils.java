/*
 * Decides whether the device runs a 64-bit system and caches the answer as the string "64" or
 * "32". getCpuAbi tries three sources in order and stops at the first one that reports 64-bit.
 * These are the ro.product.cpu.abilist64 system property read through reflection, the first line
 * of /proc/cpuinfo, and the ELF header of a system library under lib and then under lib64.
 * readElfHeader supplies the 16 identification bytes. Close failures are logged rather than
 * thrown.
 */
package cafebabe;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * cpu parser
 *
 */
public class CpuArchUtils {
    public static final String CPU_INFO_PATH = File.separator + "proc" + File.separator + "cpuinfo";

    /**
     * Filled by the first getCpuAbi call that reaches an answer and returned as-is afterwards. A
     * null or empty value means the answer has not been computed yet.
     */
    public static String cachedAbi;

    /**
     * 获取cpu位数
     *
     * @return 32或64
     */
    public static String getCpuAbi() {
        if (!TextUtils.isEmpty(cachedAbi)) {
            return cachedAbi;
        }
        boolean isSystemX86Arch = false;
        String systemX86ArchValue = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // Looks up the static SystemProperties.get(String, String) through reflection. The
            // empty second argument is the default, so a missing property yields an empty string
            // and detection falls through to the next source.
            Method getBooleanValue = systemProperties.getMethod(
                    "get", new Class<?>[] {String.class, String.class});
            Object result = getBooleanValue.invoke(systemProperties, new Object[] {
                    "ro.product.cpu.abilist64", ""
            });
            if (result instanceof String) {
                systemX86ArchValue = (String) result;
            }
        } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException err) {
            // Reflection failures are only logged. The value stays empty and detection continues
            // with /proc/cpuinfo.
            AppLogger.error(false, "nu5", new Object[] {"getSystemProperty exception"});
        }
        // 判断操作系统是否为64位
        if (systemX86ArchValue.length() > 0) {
            cachedAbi = "64";
            return cachedAbi;
        }

        /*
         * 1.尝试 /proc/cpuinfo
         */
        boolean cpuPathResult = false;
        File cpuInfoFile = new File(CPU_INFO_PATH);
        if (cpuInfoFile.exists()) {
            BufferedReader cpuBufferReader = null;
            InputStream cpuInputStream = null;
            try {
                cpuInputStream = FileStreamUtils.openInputStream(cpuInfoFile);
                cpuBufferReader = new BufferedReader(new InputStreamReader(cpuInputStream, StandardCharsets.UTF_8),
                        512);
                String cpuStr = ViewHelper.readLimitedLine(cpuBufferReader, 1024);
                // Only the first line, capped at 1024 characters, is checked case-insensitively
                // for "arch64". A first line containing "AArch64" therefore counts as 64-bit.
                if (cpuStr != null && cpuStr.length() > 0 && cpuStr.toLowerCase(Locale.ROOT).contains("arch64")) {
                    // arch64条目
                    cpuPathResult = true;
                }
            } catch (IOException exception) {
                AppLogger.error(false, "nu5", new Object[] {"read buffer error"});
            } finally {
                // The reader is closed before the stream it wraps. Both helpers accept null, which
                // covers the case where opening the file failed.
                closeBufferedReader(cpuBufferReader);
                closeInputStream(cpuInputStream, "inputStream close error");
            }
            if (cpuPathResult) {
                isSystemX86Arch = true;
            }
        }

        if (isSystemX86Arch) {
            cachedAbi = "64";
            return cachedAbi;
        }

        /*
         * 2.测试 system/lib/lib.so（16字节），不是64位时再测试 lib64 路径
         *  64位 byte[4] = 2
         */
        File libFile = new File(getSystemLibPath());
        if (libFile.exists()) {
            byte[] headByteBuf = readElfHeader(libFile);
            if (headByteBuf.length > 4) {
                // Byte 4 of an ELF header is the class field: 1 means a 32-bit object and 2 means
                // a 64-bit object.
                isSystemX86Arch = (headByteBuf[4] == 2);
            }
        }
        if (!isSystemX86Arch) {
            // Turns /system/lib/lib.so into /system/lib64/lib.so by swapping the lib path segment.
            File lib64 = new File(getSystemLibPath().replace(File.separator + "lib" + File.separator,
                    File.separator + "lib64" + File.separator));
            if (lib64.exists()) {
                byte[] header = readElfHeader(lib64);
                if (header.length > 4) {
                    isSystemX86Arch = (header[4] == 2);
                }
            }
        }

        if (isSystemX86Arch) {
            cachedAbi = "64";
        } else {
            cachedAbi = "32";
        }
        return cachedAbi;
    }

    public static String getSystemLibPath() {
        return File.separator + "system" + File.separator + "lib" + File.separator + "lib.so";
    }

    /**
     * Returns the 16-byte ELF identification block. It returns an empty array when the file is
     * null or missing, when one read gives fewer than 16 bytes, or when reading fails, so callers
     * check the length before indexing.
     */
    public static byte[] readElfHeader(File libFile) {
        if (libFile == null || !libFile.exists()) {
            return new byte[0];
        }

        byte[] headByteBuf;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(libFile);
            headByteBuf = new byte[16];
            int readIndentLen = inputStream.read(headByteBuf, 0, 16);
            // A single read may return fewer bytes than requested. Any count other than 16 is
            // logged and treated as failure.
            if (readIndentLen == 16) {
                return headByteBuf;
            }
            AppLogger.error(false, "nu5", new Object[] {"indent length should be 16, but actual is ",
                    readIndentLen});
        } catch (IOException error) {
            AppLogger.error(false, "nu5", new Object[] {"read header error"});
        } finally {
            closeInputStream(inputStream, "read header error");
        }
        return new byte[0];
    }

    private static void closeInputStream(InputStream inputStream, String errorMessage) {
        try {
            if (inputStream == null) {
                return;
            }
            inputStream.close();
        } catch (IOException error) {
            AppLogger.error(false, "nu5", new Object[] {errorMessage});
        }
    }

    private static void closeBufferedReader(BufferedReader bufferedReader) {
        try {
            if (bufferedReader == null) {
                return;
            }
            bufferedReader.close();
        } catch (IOException exception) {
            AppLogger.error(false, "nu5", new Object[] {"bufferReader close error"});
        }
    }
}
