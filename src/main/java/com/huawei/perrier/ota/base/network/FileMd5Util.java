package com.huawei.perrier.ota.base.network;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a downloaded file, as lower-case hex, to compare with the checksum of its package list.
 */
public final class FileMd5Util
{
	private FileMd5Util()
	{
	}

	public static String md5OfFile(String path) throws IOException, NoSuchAlgorithmException
	{
		MessageDigest digest = MessageDigest.getInstance("MD5");
		try (InputStream in = new FileInputStream(path))
		{
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1)
			{
				digest.update(buffer, 0, count);
			}
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest())
		{
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
