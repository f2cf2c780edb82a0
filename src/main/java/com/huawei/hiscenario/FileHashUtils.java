/*
 * Hashes a file's contents with SHA-256 by streaming it through a MessageDigest in 102400-byte
 * chunks and returns the digest as hex text. If the file can't be opened or read, or the algorithm
 * is missing, it logs the cause and returns an empty string.
 */
package com.huawei.hiscenario;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Computes SHA-256 hashes of files.
 */
public abstract class FileHashUtils {
    public static final Logger LOG = LoggerFactory.getLogger(FileHashUtils.class);

    /**
     * compute file hash
     *
     * @param filePath file path
     * @return String file hash, or an empty string on failure
     */
    public static String computeFileHash(String filePath) {
        File file = new File(filePath);
        // The hash stays empty unless the read loop and the digest both finish, so every failure
        // returns "".
        String hash = "";

        // Try-with-resources closes the stream on every path, including the catches below.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[102400];
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            int bytesRead;
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                // Only bytesRead bytes are fed, because the last read can fill just part of the
                // buffer.
                messageDigest.update(buffer, 0, bytesRead);
            }
            byte[] digest = messageDigest.digest();
            StringBuilder hashPart = new StringBuilder();
            for (byte b : digest) {
                hashPart.append(Integer.toHexString(0xFF & b));
            }
            hash = hashPart.toString();
        } catch (FileNotFoundException e) {
            LOG.error("Get hash failed for FileNotFoundException.");
        } catch (IOException e) {
            LOG.error("Get hash failed for IOException.");
        } catch (NoSuchAlgorithmException e) {
            LOG.error("Get hash failed for NoSuchAlgorithmException.");
        }
        return hash;
    }
}
