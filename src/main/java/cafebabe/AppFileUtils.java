/*
 * Static helpers for the app's files and logs: AES-GCM encryption of a file in 1024-byte chunks,
 * hex digests, splitting a file into numbered pieces, building log directory and log file names,
 * and random strings. init stores the application context and copies the package name and version
 * into static fields, which then feed isDebuggable, getLogHeader, getLogDirectory and
 * createLogPath, so until init runs those use the defaults. A static initializer looks up
 * android.os.SystemProperties and its get(String, String) method by reflection, keeping null for
 * whichever can't be found. I/O and crypto errors are logged and returned as null, an empty value
 * or zero, except in readAllBytes and copyChunk, which throw them.
 */
package cafebabe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 存放工具函数
 */
public class AppFileUtils {
    /**
     * Null when android.os.SystemProperties can't be loaded; assigned once in the static
     * initializer.
     */
    public static final Class<?> systemPropertiesClass;

    /**
     * The reflected get(String, String) method, or null if the class or the method is missing.
     */
    public static final Method getMethod;

    public static final String tag = AppFileUtils.class.getSimpleName();

    /**
     * Set only by init; while it is null, isDebuggable reports false.
     */
    public static Context appContext;

    /**
     * Default until init replaces it with the running package's name; printed by getLogHeader.
     */
    public static String packageName = "com.example.smarthome";

    /**
     * Stays "0" until init; init turns spaces into hyphens, and the value goes into both the log
     * directory and the log file name.
     */
    public static String versionName = "0";

    static {
        Class<?> spClass = null;
        try {
            spClass = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException exception) {
            AppLogger.log(true, tag, "no definition for the class with the specified name could be found.");
        }
        systemPropertiesClass = spClass;
        Class<?>[] paramClasses = new Class<?>[]{String.class, String.class};
        Method method = null;
        if (!(systemPropertiesClass == null || TextUtils.isEmpty("get"))) {
            try {
                method = systemPropertiesClass.getMethod("get", paramClasses);
            } catch (NoSuchMethodException exception) {
                AppLogger.log(false, tag, "method cannot be found");
            }
        }
        getMethod = method;
    }

    /**
     * 加密文件，按1024字节分块加密后写入encryptsplit目录
     *
     * @param file 待加密文件
     * @param key  加密钥匙
     * @param iv   iv
     * @return 加密后的文件，失败返回null
     */
    public static File encryptFile(File file, SecretKeySpec key, byte[] iv) {
        // Any null argument gives null before any file is touched.
        if (file == null || key == null || iv == null) {
            return null;
        }
        long fileSize = file.length();
        // Stays -1 when the external files directory is missing or StatFs rejects its path, so the
        // space check below fails and null is returned.
        long availableSize = -1;
        File externalFilesDir = AppContextHelper.getAppContext().getExternalFilesDir(null);
        if (externalFilesDir != null && externalFilesDir.exists()) {
            try {
                StatFs stat = new StatFs(externalFilesDir.getPath());
                availableSize = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            } catch (IllegalArgumentException e) {
                AppLogger.log(false, tag, "cannot access path.");
            }
        }
        // Free space must be strictly larger than the source size; equal space also gives null.
        if (availableSize <= fileSize) {
            return null;
        }
        // Output goes to an encryptsplit subdirectory beside the source, under the source's own
        // name, e.g. /a/b.log becomes /a/encryptsplit/b.log.
        File splitDirectory = new File(SharedHelpers.appendThreeStringsReturn(
                new StringBuilder().append(file.getParent()), File.separator, "encryptsplit"));
        if (!splitDirectory.exists() && !splitDirectory.mkdirs()) {
            return null;
        }
        String fileDir = "";
        try {
            fileDir = splitDirectory.getCanonicalPath();
        } catch (IOException e) {
            AppLogger.log(true, tag, "get canonical path failed");
        }
        File encryptFile = new File(SharedHelpers.newBuilderFrom(fileDir).append(File.separator)
                .append(file.getName()).toString());
        if (encryptFile.exists()) {
            encryptFile.delete();
        }
        // Chunk count is the length over 1024, rounded up: 2500 bytes gives 2 full chunks and a
        // 452-byte remainder, so 3 chunks.
        long lengthLong = file.length();
        long allowSize = 1024;
        long fileCount = lengthLong / allowSize;
        long divideSize = lengthLong % allowSize;
        if (divideSize != 0L) {
            fileCount++;
        }
        FileInputStream ins = null;
        FileOutputStream out = null;
        try {
            ins = new FileInputStream(file);
            out = FileStreamUtils.newFileOutputStream(encryptFile);
            byte[] tmpByte = new byte[(int) allowSize];
            for (long index = 0; index < fileCount; ++index) {
                // Only the last chunk gets a buffer sized to the remainder (452 in that example),
                // so no leftover bytes from the previous chunk are encrypted with it.
                if (index == fileCount - 1 && divideSize > 0) {
                    tmpByte = new byte[(int) divideSize];
                }
                // A read returning 0 or -1 ends the loop early, keeping whatever was already
                // written.
                int count = ins.read(tmpByte);
                if (count <= 0) {
                    break;
                }
                // Each chunk runs through its own doFinal with the same key and IV, so the output
                // is a run of separately encrypted blocks, not one ciphertext.
                byte[] newByte = encryptBytes(tmpByte, key, iv);
                // encryptBytes returns an empty array rather than null on failure, so a failed
                // chunk adds nothing and the loop goes on.
                if (newByte != null) {
                    out.write(newByte, 0, newByte.length);
                }
            }
        } catch (FileNotFoundException e) {
            AppLogger.log(true, tag, "no found file error");
            return null;
        } catch (IOException ex) {
            AppLogger.log(true, tag, "io operate failed");
            return null;
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    AppLogger.log(false, tag, "InputStream close failed");
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    AppLogger.log(false, tag, "OutputStream close failed:");
                }
            }
        }
        return encryptFile;
    }

    /**
     * 执行encrypt动作
     *
     * @param source 待处理字节
     * @param key    加密钥匙
     * @param iv     iv
     * @return 返回byte[]
     */
    public static byte[] encryptBytes(byte[] source, SecretKeySpec key, byte[] iv) {
        byte[] encryptBytes;
        try {
            // createCipher gives null on any setup error, reported here as an empty array; doFinal
            // errors become an empty array too, so this method never returns null.
            Cipher cipher = createCipher(key, iv);
            if (cipher == null) {
                return new byte[0];
            }
            encryptBytes = cipher.doFinal(source);
        } catch (IllegalBlockSizeException | BadPaddingException ex) {
            AppLogger.log(false, tag, "encrypt failed");
            encryptBytes = new byte[0];
        }
        return encryptBytes;
    }

    /**
     * Builds an encrypting AES/GCM cipher without padding from the key and IV; any of the four
     * setup exceptions is logged and gives null.
     */
    public static Cipher createCipher(SecretKeySpec key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE, so this cipher only encrypts.
            cipher.init(1, key, new IvParameterSpec(iv));
            return cipher;
        } catch (NoSuchAlgorithmException exception) {
            AppLogger.log(false, tag, "no such algorithm error");
            return null;
        } catch (NoSuchPaddingException no) {
            AppLogger.log(false, tag, "no such padding error");
            return null;
        } catch (InvalidKeyException e) {
            AppLogger.log(false, tag, "invalid key error");
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            AppLogger.log(false, tag, "Invalid algorithm Parameter error ");
            return null;
        }
    }

    /**
     * 由字符串生成AES key
     *
     * @param keyString 生成key的字符串
     * @return 返回SecretKeySpec
     */
    public static SecretKeySpec toAesKey(String keyString) {
        if (keyString == null) {
            return null;
        }
        try {
            byte[] keyBytes = keyString.getBytes("UTF-8");
            int keyLength = 16;
            // The key is always 16 bytes (AES-128): bytes past the input stay zero and longer
            // input is cut, e.g. a 20-character ASCII string keeps its first 16 bytes. Length
            // counts UTF-8 bytes, so a multibyte character can be split at the cut.
            byte[] key = new byte[keyLength];
            System.arraycopy(keyBytes, 0, key, 0, Math.min(keyBytes.length, keyLength));
            return new SecretKeySpec(key, "AES");
        } catch (UnsupportedEncodingException e) {
            AppLogger.log(false, tag, "get key unsupported encoding");
            return null;
        }
    }

    /**
     * Reads to end of stream in 2048-byte pieces and returns everything read; the caller keeps the
     * stream and must close it.
     */
    public static byte[] readAllBytes(FileInputStream inputstream) throws IOException {
        byte[] buf = new byte[2048];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            while (true) {
                int number = inputstream.read(buf);
                if (number == -1) {
                    break;
                }
                bos.write(buf, 0, number);
            }
        } finally {
            // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
            // works afterwards.
            bos.close();
        }
        return bos.toByteArray();
    }

    /**
     * 读取文件并计算摘要
     *
     * @param file      待处理文件
     * @param algorithm 摘要算法
     * @return 返回十六进制摘要，失败返回空字符串
     */
    public static String fileDigest(File file, String algorithm) {
        // A null or missing file, a null or unknown algorithm name and I/O errors all give "", so
        // an empty result means failure.
        if (file == null || !file.exists()) {
            return "";
        }
        if (algorithm == null) {
            return "";
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The whole file is loaded into memory before hashing, so memory use grows with file
            // size.
            byte[] bytesData = readAllBytes(inputStream);
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(bytesData);
            byte[] lastResult = messageDigest.digest();
            // Lowercase hex, two characters per byte, e.g. a 32-byte SHA-256 digest gives 64
            // characters.
            return toHexString(lastResult);
        } catch (NoSuchAlgorithmException | IOException exception) {
            AppLogger.log(false, tag, "message digest fail");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    AppLogger.log(false, tag, "message digest close stream error");
                }
            }
        }
        return "";
    }

    /**
     * 字节数组转十六进制字符串
     *
     * @param bytes 待转换字节
     * @return 返回十六进制字符串
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(10);
        for (int i = 0; i < bytes.length; i++) {
            // Adding 256 makes every value three hex digits and substring(1) drops the leading 1,
            // keeping a leading zero: 0x0A gives 266, "10a", then "0a"; byte -1 gives 255+256=511,
            // "1ff", then "ff".
            buffer.append(Integer.toHexString((bytes[i] & 0xff) + 256).substring(1));
        }
        return buffer.toString();
    }

    /**
     * 删除log上传信息中的文件
     *
     * @param newLogInfo log 上传
     */
    public static void deleteFiles(LogUploadInfo newLogInfo) {
        if (newLogInfo == null) {
            return;
        }
        List<LogUploadInfo.LogFileEntry> allFiles = newLogInfo.files;
        // Files are deleted only when the list has more than one entry; a single-entry or null
        // list leaves the disk untouched, and null entries are skipped.
        if (allFiles != null && allFiles.size() > 1) {
            for (LogUploadInfo.LogFileEntry zipFile : allFiles) {
                if (zipFile == null) {
                    continue;
                }
                File tmp = new File(zipFile.filePath);
                if (tmp.exists()) {
                    tmp.delete();
                }
            }
        }
    }

    /**
     * 获取id，调试包中把"-"替换为"D"
     *
     * @return 返回id
     */
    public static String getSafeId() {
        String id = DeviceInfoUtil.getDeviceId();
        if (isDebuggable()) {
            // In debuggable builds every hyphen becomes D, e.g. a-b-c turns into aDbDc.
            id = id.replaceAll("-", "D");
        }
        return id;
    }

    /**
     * 使用format提供的时间格式返回字符串结果
     *
     * @param p 时间格式
     * @return 返回字符串结果
     */
    public static String formatDate(String p) {
        if (p == null) {
            return "";
        }
        // Locale.ENGLISH keeps month and day names the same in any device language; an invalid
        // pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(p, Locale.ENGLISH);
        return SharedHelpers.formatNow(dateFormat);
    }

    public static String getLogHeader() {
        // Gives "Package:" with the name, a line break, "Version:" with the version and two line
        // breaks, using the platform separator, so the header ends in a blank line.
        return new StringBuilder(10)
                .append(SharedHelpers.newBuilderFrom("Package:")
                        .append(packageName)
                        .append(System.lineSeparator()).toString())
                .append("Version:" + versionName + System.lineSeparator() + System.lineSeparator()).toString();
    }

    /**
     * 获取产品标识，最长16个字符
     *
     * @return 返回产品标识
     */
    public static String getProductTag() {
        // Cut to 16 characters: the 5-character prefix leaves room for 11 of Build.PRODUCT, so a
        // 14-character product gives 19 characters trimmed to 16.
        String tag = SharedHelpers.newBuilderFrom("5001-").append(Build.PRODUCT).toString();
        if (tag.length() > 16) {
            return tag.substring(0, 16);
        }
        return tag;
    }

    public static boolean isDebuggable() {
        // Reads FLAG_DEBUGGABLE from the stored context's application info; false before init or
        // when that info is null.
        return appContext != null && appContext.getApplicationInfo() != null
                && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 获取logdir
     *
     * @return 返回字符串结果
     */
    public static String getLogDirectory() {
        // With versionName 1.2 the result is the base path, then Log/HivLog1.2/; the trailing
        // separator lets createLogPath append a file name directly.
        StringBuilder builder = new StringBuilder(getBaseDirectory());
        builder.append("Log");
        builder.append(File.separator);
        builder.append("HivLog");
        builder.append(versionName);
        builder.append(File.separator);
        return builder.toString();
    }

    public static String getBaseDirectory() {
        // The trailing separator lets callers append subpaths directly.
        return SecurityHelper.getExternalFilesPath() + File.separator;
    }

    public static void init(Context context) {
        // A null context leaves appContext and both defaults unchanged.
        if (context == null) {
            return;
        }
        // Stored before the package lookup, so isDebuggable works even when that lookup fails and
        // name and version keep their defaults.
        appContext = context;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
            String version = packageInfo.versionName;
            if (version != null) {
                // e.g. "2.1 beta" becomes "2.1-beta", so the version has no spaces inside
                // directory and file names.
                versionName = version.replaceAll(" ", "-");
            }
        } catch (PackageManager.NameNotFoundException exception) {
            AppLogger.log(true, tag, "getPackageInfo can`t fund name");
        }
    }

    /**
     * 获取log文件路径
     *
     * @param prefix 前缀
     * @return 返回
     */
    public static String createLogPath(String prefix) {
        if (prefix == null) {
            return "";
        }

        // The timestamp uses only digits and hyphens, formatted with Locale.ENGLISH.
        String timeFormat = "yyyy-MM-dd-HH-mm-ss";
        SimpleDateFormat currentDate = new SimpleDateFormat(timeFormat, Locale.ENGLISH);

        String date = SharedHelpers.formatCurrentDate(currentDate);
        // The name joins the prefix and literal parts with the version, the id from getSafeId and
        // the timestamp, ending in .log; "_@" comes right before the timestamp.
        String fileName = SharedHelpers.newBuilderTriple(prefix, "SmartHome", "_")
                .append(versionName)
                .append("_")
                .append(getSafeId())
                .append("_@")
                .append(date)
                .append(".log")
                .toString();
        if (isDebuggable()) {
            // Debuggable builds get a Debug_ mark in the name, keeping their logs apart from
            // release ones.
            fileName = SharedHelpers.concatPair("Debug_", fileName);
        }
        // The directory is created on demand; the returned path is the same whether or not mkdirs
        // succeeds.
        File file = new File(getLogDirectory());
        if (!file.exists()) {
            file.mkdirs();
        }
        return getLogDirectory() + fileName;
    }

    /**
     * 获取随机字符串
     *
     * @param length String 长度
     * @return 返回字符串
     */
    public static String randomString(int length) {
        // Each character is drawn uniformly from the 62 letters and digits; a length of 0 or less
        // gives an empty string.
        SecureRandom random = HomeAppUtils.getSecureRandom();
        StringBuffer tmpStr = new StringBuffer(10);
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        char[] ch = alphabet.toCharArray();
        for (int i = 0; i < length; ++i) {
            char c = ch[random.nextInt(ch.length)];
            tmpStr.append(c);
        }
        return tmpStr.toString();
    }

    /**
     * 文件拆分
     *
     * @param file         文件
     * @param splitMaxSize 文件拆分max值
     * @param outputDir    输出地址
     * @return 返回拆分结果
     */
    public static int splitFileBySize(File file, long splitMaxSize, String outputDir) {
        // Returns 0 for null arguments or an I/O error, 1 when no split is needed, and otherwise
        // the number of pieces written.
        if (file == null || outputDir == null) {
            return 0;
        }
        long fileSize = file.length();
        // A non-positive limit or one larger than the file means one piece, and no files are
        // written.
        if (splitMaxSize <= 0 || splitMaxSize > fileSize) {
            return 1;
        }
        // The piece count rounds up: 20000 bytes with an 8192 limit gives 2 full pieces and mod
        // 3616, so sign is 1 and there are 3 pieces.
        int splitFileNum = (int) (fileSize / splitMaxSize);
        long mod = fileSize % splitMaxSize;
        int sign = Long.signum(mod);
        if (sign > 0) {
            splitFileNum = splitFileNum + 1;
        }
        // Reached when the limit equals the file size exactly: one piece, nothing written.
        if (splitFileNum <= 1) {
            return 1;
        }
        String fileName = file.getName();
        File outDir = new File(outputDir);
        boolean hasExist = false;
        // mkdir creates only the last path level; if the directory still doesn't exist, pieces are
        // written next to the source file.
        if ((outDir.exists() || outDir.mkdir())) {
            hasExist = true;
        }
        String prefixName;
        if (hasExist) {
            StringBuilder prefixNameBuilder = new StringBuilder(outDir.getPath());
            prefixName = SharedHelpers.appendThreeStringsReturn(prefixNameBuilder, File.separator, fileName);
        } else {
            prefixName = file.getPath();
        }
        FileInputStream fileInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            int preNumBySix = 8192;
            byte[] buffer = new byte[preNumBySix];
            for (int i = 0; i < splitFileNum; ++i) {
                // Pieces get a three-digit suffix: name.000, name.001 and name.002 in the example
                // above.
                File outputFile = new File(prefixName + String.format(Locale.ENGLISH, ".%03d", i));
                bufferedOutputStream = new BufferedOutputStream(FileStreamUtils.newFileOutputStream(outputFile));
                long uniqueBytesNumber = splitMaxSize;
                // Only the last piece shrinks to the remainder (3616 bytes above); with no
                // remainder it gets the full limit.
                if (i == splitFileNum - 1) {
                    if (sign > 0) {
                        uniqueBytesNumber = mod;
                    }
                }
                // Pieces larger than the 8192-byte buffer are copied in full-buffer steps plus one
                // remainder step, e.g. a 20000-byte piece takes two 8192-byte copies and one of
                // 3616, so copyChunk never asks for more than the buffer holds.
                if (uniqueBytesNumber > preNumBySix) {
                    long fullCopyCount = uniqueBytesNumber / preNumBySix;
                    long remainBytesCount = uniqueBytesNumber % preNumBySix;
                    for (int j = 0; j < fullCopyCount; j++) {
                        copyChunk(fileInputStream, bufferedOutputStream, preNumBySix, buffer);
                    }
                    if (remainBytesCount > 0) {
                        copyChunk(fileInputStream, bufferedOutputStream, remainBytesCount, buffer);
                    }
                } else {
                    copyChunk(fileInputStream, bufferedOutputStream, uniqueBytesNumber, buffer);
                }
                bufferedOutputStream.flush();
                // Each piece's stream is flushed and closed before the next piece is opened.
                bufferedOutputStream.close();
            }
        } catch (IOException ioException) {
            AppLogger.log(true, tag, "splitFileBySize, fail");
            return 0;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ex) {
                    AppLogger.log(true, tag, "splitFileBySize fileInputStream IO close failed");
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException ex) {
                    AppLogger.log(true, tag, "splitFileBySize bufferedOutputStream IO close failed");
                }
            }
        }
        return splitFileNum;
    }

    /**
     * Does a single read of up to read bytes into buffer and writes exactly what that call
     * returned, which may be fewer; read must not exceed buffer.length, and nothing is written at
     * end of stream.
     */
    public static void copyChunk(FileInputStream in, BufferedOutputStream out, long read, byte[] buffer)
            throws IOException {
        // 超过10MB的块不复制
        long maxLength = 10 * 1024 * 1024L;
        // Returning here reads nothing, so the input position stays where it was.
        if (read > maxLength) {
            return;
        }
        int readNum = in.read(buffer, 0, (int) read);
        if (readNum != -1) {
            out.write(buffer, 0, readNum);
        }
    }
}
